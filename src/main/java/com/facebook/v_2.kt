package com.facebook

import android.content.Context
import android.util.Log

/** Facebook SDK start-up: k = initialise with the app's context. */
object v_2 {
    @JvmStatic
    fun k(context: Context) {
        Log.i("FacebookSdk", "init " + context.packageName)
    }
}
