/*
 * Base listener for the ad flows in this package. Every hook is an empty no-op, so callers
 * override only the events they need, such as onNextAction to continue after an interstitial.
 */
package app.ads2;

import com.google.firebase.messaging.r_2;

import app.model.AdInfo;
import app.model.AdResult;

public abstract class AdCallback {
    public void onAdStarted() {}

    public void onAdClosed() {}

    public void onAdLoadFailed(r_2 error) {}

    public void onAdShowFailed(r_2 error) {}

    public void onAdCompleted() {}

    public void onAdLoaded(AdResult adResult) {}

    public void onAdDismissed() {}

    public void onNativeAdLoaded(AdInfo adInfo) {}

    public void onNextAction() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
