/*
 * Only resumes are logged, with the activity's name, so the log shows which screen came to the
 * front; every other lifecycle callback has an empty body.
 */
package adsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Activity lifecycle hook of the ad SDK: logs which screen is in front. */
class AdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // localClassName drops the app's package prefix, keeping each log line short.
        Log.d("ElrinoAd", "resumed " + activity.localClassName)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
