// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustEventSuccess): the data handed to OnEventTrackingSucceededListener.
package com.adjust.sdk;

public class AdjustEventSuccess {
}
