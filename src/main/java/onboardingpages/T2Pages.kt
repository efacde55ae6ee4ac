package onboardingpages

import firstpage.OnboardingPageFragment
import fragments.FullScreenFragment

/** A template-2 onboarding page with a native ad. */
class NativeAdOnboardingFragment : OnboardingPageFragment()

/** A template-2 full-screen onboarding page. */
class FullScreenOnboardingFragment : FullScreenFragment()
