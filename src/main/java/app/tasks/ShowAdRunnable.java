/*
 * A Runnable that shows a short toast naming the app-open ad's unit id.
 */
package app.tasks;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Test-mode toast naming the app-open ad being shown. */
public final class ShowAdRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final AppOpenAd ad;

    public ShowAdRunnable(int kind, Activity activity, AppOpenAd ad) {
        this.kind = kind;
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * Toast.makeText needs a thread with a Looper, so this must run on one, such as the main
     * thread.
     */
    @Override
    public void run() {
        Toast.makeText(activity, "Show open : " + ad.getAdUnitId(), Toast.LENGTH_SHORT).show();
    }
}
