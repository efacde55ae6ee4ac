// Stand-in for the Adjust attribution SDK (com.adjust.sdk.OnEventTrackingFailedListener). The stand-in never calls it.
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure eventFailure);
}
