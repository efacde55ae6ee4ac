package app.lfo

import android.content.SharedPreferences
import config.FeatureKeys

/** First-open state read by the splash ad choice: its preferences and whether onboarding finished. */
class OnboardingManagerHolder private constructor() {
    fun preferences(): SharedPreferences = FeatureKeys.flagStore.getPreferences()

    fun isCompleted(): Boolean = preferences().getBoolean("ARG_KEY_ONBOARDING_COMPLETED", false)

    companion object {
        private val instance = OnboardingManagerHolder()

        @JvmStatic
        fun getInstance(): OnboardingManagerHolder = instance
    }
}
