/*
 * Shows the onboarding pager screen. onCreate stores a new ad manager and launch preferences in
 * companion fields. It then inflates the intro layout and looks up each required child view in a
 * fixed order. Next it wires a pager adapter, the dots indicator, a page-change callback and a
 * next-button click handler that gets the same adapter as the pager. If any required view is
 * absent, onCreate throws before any content is set. onDestroy clears the shared ad manager, so
 * readers of IntroActivity.adManager can see null after the activity is gone.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp

import adapters.IntroPagerAdapter
import android.os.Bundle
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.CallPlayHost
import callbacks.PageChangeCallback
import app.ui.ClickHandler2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import common.AdManager
import common.IntroBinding
import indicator.DotsPagerConnector
import utils.ActivityUtils
import views.ViewFinder

class IntroActivity : CallPlayHost() {

    /**
     * Both fields are shared across instances and replaced by each onCreate; reading sharedPrefs
     * before the first onCreate throws UninitializedPropertyAccessException.
     */
    companion object {
        var adManager: AdManager? = null
        lateinit var sharedPrefs: LaunchPrefs
    }

    /**
     * Assigned only on the successful path of onCreate, so they stay uninitialized if that method
     * throws.
     */
    lateinit var binding: IntroBinding
    lateinit var viewPager: ViewPager2
    var dotsIndicator: DotsIndicator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adManager = AdManager(this)
        sharedPrefs = LaunchPrefs(this)

        // bind the intro layout views, reporting the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // missingId is moved to the next ID just before each lookup, so when a lookup returns null
        // the throw at the end reports that ID. For example, if the card and frame are found but
        // the guideline is not, missingId is 2131362286 when the throw runs. The card and
        // guideline are only checked for presence and are not kept in the binding.
        var missingId = 2131361910
        if ((ViewFinder.findChildViewById(2131361910, view) as CardView?) != null) {
            missingId = 2131361911
            val frameLayout = ViewFinder.findChildViewById(2131361911, view) as FrameLayout?
            if (frameLayout != null) {
                missingId = 2131362286
                if ((ViewFinder.findChildViewById(2131362286, view) as Guideline?) != null) {
                    missingId = 2131363093
                    val nextButton = ViewFinder.findChildViewById(2131363093, view) as MaterialTextView?
                    if (nextButton != null) {
                        missingId = 2131363136
                        val pager = ViewFinder.findChildViewById(2131363136, view) as ViewPager2?
                        if (pager != null) {
                            missingId = 2131363177
                            val indicator = ViewFinder.findChildViewById(2131363177, view) as DotsIndicator?
                            if (indicator != null) {
                                // A root of another type fails this cast with ClassCastException
                                // rather than the NullPointerException below.
                                val root = view as ConstraintLayout
                                val introBinding = IntroBinding()
                                introBinding.frameContainer = frameLayout
                                introBinding.nextButton = nextButton
                                introBinding.viewPager = pager
                                introBinding.dotsIndicator = indicator
                                binding = introBinding
                                // Content is set only after every lookup has succeeded.
                                setContentView(root)
                                dotsIndicator = binding.dotsIndicator
                                // hide the action bar
                                val actionBar = supportActionBar
                                // The isShowing check means an action bar that is already hidden
                                // is not hidden a second time.
                                if (actionBar != null && actionBar.isShowing) {
                                    actionBar.hide()
                                }
                                ActivityUtils.applyWindowSettings(this)
                                //viewPagerIntro
                                viewPager = binding.viewPager
                                // connect adapter to viewpager
                                val adapter = IntroPagerAdapter(this)
                                viewPager.adapter = adapter
                                dotsIndicator?.let { DotsPagerConnector(0).connect(it, viewPager) }

                                // it helps that when view viewpager 2nd time  it starts 0 page.
                                if (savedInstanceState == null) {
                                    viewPager.setCurrentItem(0)
                                }

                                // Listen for page change
                                viewPager.registerOnPageChangeCallback(PageChangeCallback(1))

                                //next button click
                                binding.nextButton.setOnClickListener(
                                    ClickHandler2(2, this, adapter)
                                )
                                // Returning here is the only way past the throw; every failed
                                // lookup falls through to it.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager holds this activity; the companion must not keep it.
        adManager = null
    }
}
