// Stand-in for the Adjust attribution SDK (com.adjust.sdk.OnSessionTrackingFailedListener). The stand-in never calls it.
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure sessionFailure);
}
