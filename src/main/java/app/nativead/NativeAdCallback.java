package app.nativead;

import app.ads2.AdCallback;

/** An AdCallback that receives native ads (onNativeAdLoaded). */
public abstract class NativeAdCallback extends AdCallback {
}
