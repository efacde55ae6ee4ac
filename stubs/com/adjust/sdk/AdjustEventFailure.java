// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustEventFailure): the data handed to OnEventTrackingFailedListener.
package com.adjust.sdk;

public class AdjustEventFailure {
}
