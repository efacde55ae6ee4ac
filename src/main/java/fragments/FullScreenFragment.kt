package fragments

import android.widget.FrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.elrino.firstopen.core.onboarding.FullScreenOnboardingFragment
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads.ActionButtonController
import screen.FullScreenAdConfig

/** A full-screen onboarding page of templates 2 and 3; they build no full-screen ad, so the page is passed over. */
open class FullScreenFragment : FullScreenOnboardingFragment() {

    override fun nativeAdView(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun shimmerContainer(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun screenType(): Int = requireArguments().getParcelable<FullScreenAdConfig>("ARG_SCREEN_TYPE")!!.type

    override fun createActionController(): ActionButtonController? = null
}
