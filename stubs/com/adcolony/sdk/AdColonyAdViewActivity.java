// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this app calls.
package com.adcolony.sdk;

import android.app.Activity;

/** The SDK's full-screen activity of a banner-type ad view; e() closes it. */
public class AdColonyAdViewActivity extends Activity {
    public void e() {
        finish();
    }
}
