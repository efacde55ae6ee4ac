// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustSessionFailure): the data handed to OnSessionTrackingFailedListener.
package com.adjust.sdk;

public class AdjustSessionFailure {
}
