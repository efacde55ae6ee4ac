/*
 * Handles each loaded native ad by passing it to the callback, attaching a revenue listener bound
 * to the context and unit id, and recording the load through AdUtils.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.NativeLoadCallback;

import app.util.AdUtils;

import revenue.NativePaidEventListener;

import app.callback.Callback;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final String adUnitId;
    public final Callback listener;

    public NativeAdLoadListener(NativeLoadCallback listener, Context context, String adUnitId) {
        super();
        this.listener = listener;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // No null check here, so a listener is required; a NativeLoadCallback is taken in and
        // stored as Callback.
        listener.onNativeAdLoaded(nativeAd);
        Context ctx = context;
        String id = adUnitId;
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(ctx, id, nativeAd, 10));
        AdUtils.logAdLoaded(ctx, id, 3, nativeAd.getResponseInfo());
    }
}
