package onboardingpages

import firstpage.OnboardingPageFragment

/** A later template-4 onboarding page with a native ad. */
class NativeOnboardingFragment : OnboardingPageFragment()
