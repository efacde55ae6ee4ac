/*
 * Activity lifecycle callbacks in which every method is empty. Registering it adds no behaviour,
 * and it only carries the activity field, which nothing in this class sets or reads.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Remembers an activity while it is recreated.
 */
public class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * Typed as Object, so a reader must cast it to use it.
     */
    public Object activity;

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
