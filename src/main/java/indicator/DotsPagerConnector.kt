package indicator

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Binds a dots indicator to a pager. */
class DotsPagerConnector(val mode: Int) {
    fun connect(dots: DotsIndicator, pager: ViewPager2) {
        dots.setViewPager2(pager)
    }
}
