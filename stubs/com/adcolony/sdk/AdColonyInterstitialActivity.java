// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this app calls.
package com.adcolony.sdk;

import android.app.Activity;

/** The SDK's interstitial activity (only its type is checked). */
public class AdColonyInterstitialActivity extends Activity {
}
