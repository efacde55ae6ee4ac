package app.model;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad: the AdMob NativeAd, or the MAX view and ad. */
public class AdInfo {
    public int slot;
    public View view;
    public MaxAd maxAd;
    public NativeAd nativeAd;
    public String adUnitId;
    public int adType;
}
