package ad.view.bridge;

import android.content.Context;

import com.facebook.appevents.i_2;

/**
 * The controller's module: a web view that loads the controller file named in the
 * Controller.create message and runs the messages addressed to it.
 */
public final class GlobalConfig {
    public final Context context;
    public final int moduleId;
    public final AdMessage message;
    public AdView2 view;

    public GlobalConfig(Context context, int moduleId, AdMessage message) {
        this.context = context;
        this.moduleId = moduleId;
        this.message = message;
    }

    public void initialize() {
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
