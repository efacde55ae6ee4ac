package common

import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** The views of the intro screen that it uses after binding. */
class IntroBinding {
    lateinit var frameContainer: FrameLayout
    lateinit var nextButton: MaterialTextView
    lateinit var viewPager: ViewPager2
    lateinit var dotsIndicator: DotsIndicator
}
