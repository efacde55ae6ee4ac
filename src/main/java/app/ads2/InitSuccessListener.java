/*
 * Receives the AppLovin SDK init-success notification set up in AdManager.initAds. It only logs
 * the success and starts no loads.
 */
package app.ads2;

import android.util.Log;

import app.util.AdUtils;

public final class InitSuccessListener extends AdUtils {
    public final AdManager manager;


    public InitSuccessListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onInitSuccess() {
        Log.d("ElrinoAd", "initAppLovinSuccess");
        AdManager manager = this.manager;
        manager.getClass();
        manager.getClass();
        manager.config.getClass();
    }
}
