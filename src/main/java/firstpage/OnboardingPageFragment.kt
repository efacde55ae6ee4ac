package firstpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.adstyle.ButtonStyle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import screen.PageConfig

/**
 * An onboarding page: the layout its page config names (its text and a Next button) and the
 * native ad its host built for it (hidden when there is none).
 */
abstract class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getParcelable<PageConfig>("ARG_SCREEN_TYPE")!!.layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as FOCoreOnboardingActivity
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
