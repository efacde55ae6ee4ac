// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
// Shared by the MAX stand-ins: the "no fill" error and a filled test ad (not in the SDK).
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class TestMaxAds {
    private TestMaxAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return 204;
            }

            @Override
            public String getMessage() {
                return "No fill";
            }
        };
    }

    public static MaxAd ad(final String adUnitId) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "Test";
            }

            @Override
            public double getRevenue() {
                return 0.001;
            }
        };
    }
}
