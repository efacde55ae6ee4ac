package firstpage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.adstyle.ButtonStyle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A template-4 onboarding page with text, a Next button and the native ad its host built for it
 * (hidden when there is none).
 */
abstract class OnboardingPageFragment : Fragment(R.layout.fragment_onboarding) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as FOCoreOnboardingActivity
        view.findViewById<TextView>(R.id.onboardingTitle).text = getString(R.string.fo_onboarding_page)
        view.findViewById<View>(R.id.btnNextOnboarding).setOnClickListener { host.nextStep() }
        val frame = view.findViewById<FrameLayout>(R.id.nativeAdView)
        val shimmer = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        val controller = host.controllerFor(this)
        if (controller == null) {
            frame.isVisible = false
            shimmer.isVisible = false
        } else {
            controller.setAdContainer(frame)
            controller.setShimmerContainer(shimmer)
            controller.loadAd(ButtonStyle.DEFAULT)
        }
    }
}

/** First page when the first onboarding floor was preloaded. */
class FirstPageFragment : OnboardingPageFragment()

/** First page when the second floor was preloaded. */
class SecondPageFragment : OnboardingPageFragment()

/** First page when the third floor was preloaded. */
class ThirdPageFragment : OnboardingPageFragment()

/** First page when no floor was preloaded. */
class FourthPageFragment : OnboardingPageFragment()
