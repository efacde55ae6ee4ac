package ad.view.bridge;

import async.DispatchRunnable;
import registry.AdViewRegistry;

/**
 * Handler of the ad manager's commands: posts DispatchRunnable of its kind (27 container create,
 * 28 container destroy) with the message to the main thread.
 */
public final class ContainerCommand implements CommandListener {
    public final AdViewRegistry manager;
    public final int kind;

    public ContainerCommand(AdViewRegistry manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void handle(AdMessage message) {
        AdUtils.post(new DispatchRunnable(kind, message, this));
    }
}
