/*
 * The companion makes the only instance, which owns one OnboardingConfigBase whose overrides do
 * nothing: there is no intent filter, the request code is 0, and missing permissions, setup and
 * refresh are ignored.
 */
package registry

import android.content.IntentFilter
import app.onboarding.OnboardingConfigBase

/** Holds the template-4 first-open settings, the one instance every first-open screen reads. */
class AdRegistry private constructor() {

    private val firstOpen = object : OnboardingConfigBase() {
        override fun createIntentFilter(): IntentFilter? = null
        override fun getRequestCode(): Int = 0
        override fun handleMissingPermissions(missingPermissions: List<String>?) {}
        override fun performSetup() {}
        override fun refreshState() {}
    }

    /**
     * Each call returns the same object.
     */
    fun firstOpenSettings(): OnboardingConfigBase = firstOpen

    companion object {
        @JvmStatic
        val instance = AdRegistry()
    }
}
