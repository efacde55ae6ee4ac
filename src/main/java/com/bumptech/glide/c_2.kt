package com.bumptech.glide

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance, set at app start. */
object c_2 {
    @JvmField
    var a: FirebaseAnalytics? = null
}
