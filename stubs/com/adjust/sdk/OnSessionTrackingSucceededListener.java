// Stand-in for the Adjust attribution SDK (com.adjust.sdk.OnSessionTrackingSucceededListener). The stand-in never calls it.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess);
}
