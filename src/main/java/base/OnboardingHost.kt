package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.onboarding.OnboardingConfigBase
import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import logging.AppLogger
import app.ads.ActionButtonController
import page.BannerAdHelper

/**
 * Onboarding pager of templates 3 and 4: the pages from [getPages] in [getViewPager], one step per
 * Next, [finishOnboarding] after the last page. Only the shown page is resumed.
 */
abstract class OnboardingHost : FOCoreOnboardingActivity() {

    private var pages: List<BannerAdHelper> = emptyList()

    abstract fun getLayoutRes(): Int

    abstract fun getViewPager(): ViewPager

    abstract fun getConfig(): OnboardingConfigBase

    abstract fun getPages(): ArrayList<BannerAdHelper>

    abstract fun finishOnboarding()

    final override fun getLayoutId(): Int = getLayoutRes()

    final override fun setupContent(bundle: Bundle?) = initView(bundle)

    final override fun getLanguageConfig(): OnboardingConfigBase = getConfig()

    open fun initView(savedInstanceState: Bundle?) {
        pages = getPages()
        getViewPager().adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = pages.size
                override fun getItem(position: Int): Fragment = pages[position].fragment
                override fun getItemId(position: Int): Long = pages[position].id
            }
        getViewPager().addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = preloadAdsForPage(position)
        })
        preloadAdsForPage(0)
    }

    /** Starts the ad preloads a shown page calls for (none by default). */
    open fun preloadAdsForPage(position: Int) {}

    fun createController(config: Any?): ActionButtonController? = config?.let { ActionButtonController(this, this, it) }

    /** The pager's footer: the page indicator. */
    open fun footerView(): View = findViewById(R.id.indicatorPageOnboarding)

    override fun getStep(fragment: Fragment): Int = pages.indexOfFirst { it.fragment === fragment }

    override fun controllerFor(fragment: Fragment): ActionButtonController? =
        pages.firstOrNull { it.fragment === fragment }?.controller

    override fun nextStep() {
        val pager = getViewPager()
        if (pager.currentItem < pages.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // The home screen is opened from this screen.
            AppLogger.host = this
            finishOnboarding()
            finish()
        }
    }
}
