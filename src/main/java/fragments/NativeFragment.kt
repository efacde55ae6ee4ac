package fragments

import firstpage.OnboardingPageFragment

/** A template-3 onboarding page with a native ad. */
class NativeFragment : OnboardingPageFragment()
