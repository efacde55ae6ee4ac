package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.onboarding.OnboardingConfigBase

/**
 * The app's broadcast receiver. Kind 7 tells its OnboardingConfigBase owner that the filtered
 * state changed; kind 8 (the app-events flush receiver) runs its handler b.
 */
class d_2 : BroadcastReceiver {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    private var owner: Any? = null

    constructor(owner: Any?, kind: Int) {
        this.owner = owner
        this.a = kind
    }

    constructor(kind: Int, unused: Boolean) {
        this.a = kind
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (a == 7) {
            (owner as OnboardingConfigBase).refreshState()
        } else {
            (b as? Runnable)?.run()
        }
    }
}
