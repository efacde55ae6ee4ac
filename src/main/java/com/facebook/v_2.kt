package com.facebook

import android.content.Context
import android.util.Log

/** Facebook SDK start-up: k = initialise with the app's context. */
object v_2 {
    private var appContext: Context? = null

    @JvmStatic
    fun k(context: Context) {
        appContext = context.applicationContext
        Log.i("FacebookSdk", "init " + context.packageName)
    }

    /** The context given at start-up. */
    @JvmStatic
    fun a(): Context = checkNotNull(appContext) { "Facebook SDK not initialised" }

    /** The app id the events are sent under (none is configured here). */
    @JvmStatic
    fun b(): String = ""

    /** The request code of the login activity's result. */
    @JvmField
    var i: Int = 64206

    /** The SDK's context, once started (null before). */
    @JvmStatic
    val a_5: Context?
        get() = appContext
}
