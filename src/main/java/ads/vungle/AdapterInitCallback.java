/*
 * Contract for reporting adapter initialization success, or failure with an AdError.
 */
package ads.vungle;

import com.google.android.gms.ads.AdError;

public interface AdapterInitCallback {

    void onFailed(AdError adError);

    void onSucceeded();

}
