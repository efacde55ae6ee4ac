// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MobileAds {
    private static final Set<String> testFill = new HashSet<>();
    private static RequestConfiguration requestConfiguration;
    /** Test hook (not in the SDK): runs with the ad unit id of every load request. */
    public static java.util.function.Consumer<String> onRequestForTest;

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        postMain(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Test hook (not in the SDK): loads of these ad unit ids fill; "*" fills every unit. */
    public static void fillForTest(String... adUnitIds) {
        Collections.addAll(testFill, adUnitIds);
    }

    /** Test hook (not in the SDK): back to "no fill" for every unit. */
    public static void resetTestFill() {
        testFill.clear();
    }

    static boolean fills(String adUnitId) {
        if (onRequestForTest != null) onRequestForTest.accept(adUnitId);
        return testFill.contains("*") || testFill.contains(adUnitId);
    }

    static void postMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Shared by the ad formats: the "no fill" answer, or a filled ad after the test hook. */
    public static final class Internal {
        public static boolean fills(String adUnitId) {
            return MobileAds.fills(adUnitId);
        }

        public static void post(Runnable r) {
            postMain(r);
        }

        public static LoadAdError noFill() {
            return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null);
        }
    }
}
