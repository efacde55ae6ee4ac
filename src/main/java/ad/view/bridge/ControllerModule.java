package ad.view.bridge;

import android.content.Context;

import com.facebook.appevents.i_2;

import app.json.JsonWriter;

/**
 * The controller's module: a web view that loads the controller file named in the
 * Controller.create message and runs the messages addressed to it. Starting it registers the
 * native modules: the controller commands, the containers and the file system.
 */
public final class ControllerModule {
    public final Context context;
    public final int moduleId;
    public final AdMessage message;
    public AdView2 view;

    public ControllerModule(Context context, int moduleId, AdMessage message) {
        this.context = context;
        this.moduleId = moduleId;
        this.message = message;
    }

    // Registers the native modules' handlers once, then starts the controller's page
    public void initialize() {
        AdSessionHolder session = i_2.e();
        if (!session.started) {
            session.started = true;
            ModuleRegistry bridge = session.bridge();
            MessageRouter.registerAll(bridge);
            bridge.register("AdContainer.create", new ContainerCommand(session.getAdViewRegistry(), 27));
            bridge.register("AdContainer.destroy", new ContainerCommand(session.getAdViewRegistry(), 28));
            new JsonWriter(4).registerFileSystemHandlers();
            // The controller's answer to the heartbeat
            bridge.register("AdColony.heartbeat", message -> EventStore.getInstance().onHeartbeatReply(message.params));
        }
        view = new AdView2(context);
        view.adcModuleId = moduleId;
        view.message = message;
        view.start();
        i_2.e().launchStatus.active = true;
    }

    // Loads the controller again
    public void refresh() {
        if (view != null) {
            view.reload();
        }
    }
}
