// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
