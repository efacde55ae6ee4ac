// Stand-in for the Adjust attribution SDK (com.adjust.sdk.OnEventTrackingSucceededListener). The stand-in never calls it.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
