package ad.view.bridge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

import reasons.CloseReason;
import tracking.ViewPurpose;

/**
 * A container made by AdContainer.create: it holds the native views the controller creates in
 * it (by id, per kind), and the handlers it registered with the command names, index by index,
 * so that destroying it unregisters them.
 */
public class AdContainerInfo extends FrameLayout {
    public Context appContext;
    public int containerId;
    public String adSessionId = "";
    public int moduleId;
    public boolean persistent;
    public int width;
    public int height;
    public double visibleRatio;
    public double lastVisibleRatio;
    public int visibleWidth;
    public int visibleHeight;
    public boolean viewabilityEnabled;
    public boolean mainContainer;
    public boolean useFullScreen;
    public boolean destroyed;
    public VideoView videoView;
    public View activeView;
    public Object activeListener;

    public HashMap<Integer, VideoAdView> videoViews = new HashMap<>();
    public HashMap<Integer, View> views = new HashMap<>();
    public HashMap<Integer, AdWebView> webViews = new HashMap<>();
    public HashMap<Integer, AdImageView> imageViews = new HashMap<>();
    public HashMap<Integer, TextView> textViews = new HashMap<>();
    public HashMap<Integer, ButtonView> buttonViews = new HashMap<>();
    public HashMap<Integer, Boolean> editableFlags = new HashMap<>();
    public HashMap<Integer, View> colorViews = new HashMap<>();
    public HashMap<String, Object> files = new HashMap<>();
    public HashMap<Integer, AdContainerInfo> childContainers = new HashMap<>();
    public final HashMap<View, ViewPurpose> purposes = new HashMap<>();
    public ArrayList<CommandListener> registeredListeners = new ArrayList<>();
    public ArrayList<String> registeredCommands = new ArrayList<>();

    public AdContainerInfo(Context context) {
        super(context);
        appContext = context;
    }

    // The same lists and map under the names the container's cleanup (TaskRunner 24) uses
    public ArrayList<CommandListener> getCommandListeners() {
        return registeredListeners;
    }

    public ArrayList<String> getCommandKeys() {
        return registeredCommands;
    }

    public HashMap<Integer, TextView> getEditTextViews() {
        return textViews;
    }

    // A message is for this container when it names its id and ad session
    public boolean acceptsMessage(AdMessage message) {
        AdParams params = message.params;
        return params.getInt("container_id") == containerId && params.getString("ad_session_id").equals(adSessionId);
    }

    // Records why a view is in the container (for viewability measurement)
    public void registerView(View view, ViewPurpose purpose) {
        purposes.put(view, purpose);
    }

    // The web view created (or null when creating failed) becomes the active view
    public void onWebViewResult(AdWebView webView, CloseReason reason) {
        activeView = webView;
        if (webView != null) {
            registerView(webView, ViewPurpose.OTHER);
        }
    }
}
