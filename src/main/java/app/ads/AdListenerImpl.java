/*
 * Relays Mobile Ads listener events for either a banner (kind 0) or a native ad (every other kind)
 * to a Callback. A banner load logs its mediation adapter name, records the load through AdUtils
 * with the owner's context, hands the AdView to the callback and then attaches a paid-event
 * listener; a native load only runs the base handler. Failures, impressions and clicks reach the
 * callback too, and clicks are also recorded through AdUtils.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import app.wrapper.AdPaidEventListener;

import app.util.AdUtils;

import app.callback.Callback;

public final class AdListenerImpl extends AdListener {
    public final int kind;
    public final InterstitialAdManager owner;
    public final Callback listener;
    /**
     * Cast on use: to AdView when a banner loads and to Context when a native ad is clicked, so it
     * must match kind or the cast throws.
     */
    public final Object adObject;
    public final String adUnitId;

    // Kind 0 holds a banner AdView in adObject, any other kind a native ad's Context
    public AdListenerImpl(InterstitialAdManager owner, Callback listener, Object adObject, String adUnitId, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.adObject = adObject;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                AdView adView = (AdView) adObject;
                StringBuilder sb = new StringBuilder("Banner adapter class name: ");
                sb.append(adView.getResponseInfo().getMediationAdapterClassName());
                Log.d("ElrinoAdmob", sb.toString());
                // Banners take their context from owner, so owner must be non-null for kind 0;
                // native ads never read owner here.
                Context context = owner.context;
                ResponseInfo responseInfo = adView.getResponseInfo();
                AdUtils.logAdLoaded(context, adUnitId, 1, responseInfo);
                listener.onBannerLoaded(adView);
                // The paid-event listener is attached only after the callback has received the
                // view.
                adView.setOnPaidEventListener(new AdPaidEventListener(16, this, adView));
                return;

            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                // Unlike impressions and clicks, failures reach listener with no null check, so a
                // null listener fails here.
                listener.onAdFailedToLoad(adError);
                return;

            default:
                StringBuilder sb = new StringBuilder("NativeAd onAdFailedToLoad: ");
                sb.append(adError.getMessage());
                Log.e("ElrinoAdmob", sb.toString());
                listener.onAdFailedToLoad(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();
                if (listener != null) {
                    listener.onAdImpression();
                }
                return;

            default:
                super.onAdImpression();
                Log.d("ElrinoAdmob", "native onAdImpression");
                if (listener != null) {
                    listener.onAdImpression();
                }
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();
                if (listener != null) {
                    listener.onAdClicked();
                    Log.d("ElrinoAdmob", "onAdClicked");
                }

                // Banner clicks are still recorded when listener is null, since this call sits
                // outside the null check.
                Context ctx1 = owner.context;
                String id1 = adUnitId;
                AdUtils.logAdClicked(ctx1, id1);
                return;

            default:
                super.onAdClicked();
                if (listener != null) {
                    listener.onAdClicked();
                    Log.d("ElrinoAdmob", "onAdClicked");
                }

                // Native clicks use adObject as the context for the click record.
                Context ctx = (Context) adObject;
                String id = adUnitId;
                AdUtils.logAdClicked(ctx, id);
                return;
        }
    }
}
