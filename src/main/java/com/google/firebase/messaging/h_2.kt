/*
 * Logs to logcat, under the FCM tag, how an asynchronous messaging task ended, tagging each line
 * with the kind number given at construction.
 */
package com.google.firebase.messaging

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs how the messaging step at app start ended. */
class h_2(private val kind: Int) : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            Log.d("FCM", "subscribed ($kind)")
        } else {
            // The task's exception is passed as the throwable, so its stack trace is logged as
            // well.
            Log.w("FCM", "subscribe failed ($kind)", task.exception)
        }
    }
}
