// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustSessionSuccess): the data handed to OnSessionTrackingSucceededListener.
package com.adjust.sdk;

public class AdjustSessionSuccess {
}
