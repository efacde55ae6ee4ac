// Stand-in for the Adjust attribution SDK (com.adjust.sdk.AdjustThirdPartySharing).
package com.adjust.sdk;

public class AdjustThirdPartySharing {
    final Boolean isEnabled;

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
