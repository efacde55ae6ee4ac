// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static final Set<String> testFill = new HashSet<>();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        }));
    }

    public void showMediationDebugger() {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    /** Test hook (not in the SDK): loads of these ad unit ids fill; "*" fills every unit. */
    public static void fillForTest(String... adUnitIds) {
        Collections.addAll(testFill, adUnitIds);
    }

    /** Test hook (not in the SDK): back to "no fill" for every unit. */
    public static void resetTestFill() {
        testFill.clear();
    }

    public static boolean fillsForTest(String adUnitId) {
        return testFill.contains("*") || testFill.contains(adUnitId);
    }
}
