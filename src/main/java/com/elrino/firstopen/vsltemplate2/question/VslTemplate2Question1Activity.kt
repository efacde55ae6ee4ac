package com.elrino.firstopen.vsltemplate2.question

import android.widget.FrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdConfig
import ui.shimmer.QuestionActivity

/** Template-2 question screen (shown before the onboarding when its remote flag is on); it has no ad config. */
class VslTemplate2Question1Activity : QuestionActivity(0) {
    override fun getContainerLayout(): FrameLayout? = findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = findViewById(R.id.shimmer_container_native)

    override fun getController(): AdConfig? = null
}
