// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustConfig): holds what the app sets.
package com.adjust.sdk;

import android.content.Context;

/**
 * Holds the context, token and environment given at construction and whatever the setters store;
 * nothing here calls the stored listeners.
 */
public class AdjustConfig {
    private final Context context;
    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private boolean preinstallTracking;
    private boolean sendInBackground;
    private String fbAppId;
    private OnAttributionChangedListener attributionChangedListener;
    private OnEventTrackingSucceededListener eventSucceededListener;
    private OnEventTrackingFailedListener eventFailedListener;
    private OnSessionTrackingSucceededListener sessionSucceededListener;
    private OnSessionTrackingFailedListener sessionFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    /** Valid when it has a context, a token and one of the two environments. */
    public boolean isValid() {
        // Any non-empty token passes here, while the Adjust SDK also rejects a token that is not
        // 12 characters.
        return context != null && appToken != null && !appToken.isEmpty()
                && ("sandbox".equals(environment) || "production".equals(environment));
    }

    public Context getContext() {
        return context;
    }

    String getEnvironment() {
        return environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void enablePreinstallTracking() {
        preinstallTracking = true;
    }

    public void enableSendingInBackground() {
        sendInBackground = true;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionChangedListener = listener;
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        eventSucceededListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        eventFailedListener = listener;
    }

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) {
        sessionSucceededListener = listener;
    }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {
        sessionFailedListener = listener;
    }
}
