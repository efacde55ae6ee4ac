// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustAttribution): the data handed to OnAttributionChangedListener.
package com.adjust.sdk;

public class AdjustAttribution {
}
