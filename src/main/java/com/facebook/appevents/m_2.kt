package com.facebook.appevents

import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance the first-open flow logs its events to, set at app start. */
object m_2 {
    @JvmField
    var a: FirebaseAnalytics? = null
}
