package com.facebook

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Continues once the messaging token is ready: the app's topic subscription step. */
class o_2 : SuccessContinuation<String, Void?> {
    override fun then(token: String): Task<Void?> = Tasks.forResult(null)
}
