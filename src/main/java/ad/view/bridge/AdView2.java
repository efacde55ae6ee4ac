package ad.view.bridge;

import android.content.Context;

import com.facebook.appevents.i_2;

/**
 * A web view module that runs the controller's messages in its page: messages addressed to its
 * adc module id are handed to NativeLayer.dispatch_messages while messages are enabled.
 */
public class AdView2 extends AdWebView implements Callback2 {
    public int adcModuleId;
    public String instanceId = "";
    public boolean enableMessages = true;
    public boolean moduleInitialized;
    // The page's event channel once set up (a MessageCallback that closes its ports)
    public Object eventChannel;

    public AdView2(Context context) {
        super(context);
        adcModuleId = moduleId;
    }

    public int getAdcModuleId() {
        return adcModuleId;
    }

    public boolean getEnableMessages() {
        return enableMessages;
    }

    public boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public void runScript(String script) {
        evaluateJavascript(script, null);
    }

    // A message from this module to the controller
    public AdMessage createMessage(AdParams params) {
        return new AdMessage(adcModuleId, params.getString("m_type"), params);
    }

    @Override
    public void start() {
        super.start();
        i_2.e().bridge().modules.put(adcModuleId, this);
        moduleInitialized = true;
    }

    // Callback2: the module is gone; no more messages go to it
    @Override
    public void run() {
        enableMessages = false;
        i_2.e().bridge().removeModule(adcModuleId);
    }

    // A redirect url announced by the page, taken once by resolveRedirectUrl
    public String redirectUrl;

    public static String resolveRedirectUrl(AdView2 view) {
        String url = view.redirectUrl;
        view.redirectUrl = null;
        return url;
    }

    public String getAdSessionId() {
        return container != null ? container.adSessionId : "";
    }

    public AdContainerInfo getParentContainer() {
        return container;
    }

    public String getAdId() {
        return instanceId;
    }
}
