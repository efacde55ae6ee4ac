// Stand-in for the Adjust attribution SDK (com.adjust.sdk.OnAttributionChangedListener). The stand-in never calls it.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
