// Stand-in for Google Play Billing (ProxyBillingActivityV2): the activity that relays a billing dialog result
// to the receiver in f.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Where the dialog's response goes. */
    public ResultReceiver f;
}
