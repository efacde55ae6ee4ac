package ad.view.bridge;

/**
 * Kind 3: starts the downloaded controller (marks the launch loaded and active).
 */
public final class ControllerStarter implements Runnable {
    public final ControllerState launchManager;
    public final int kind;

    public ControllerStarter(Object launchManager, int kind) {
        this.launchManager = (ControllerState) launchManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        launchManager.loaded = true;
        launchManager.active = true;
    }
}
