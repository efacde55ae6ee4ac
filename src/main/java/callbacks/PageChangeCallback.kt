package callbacks

import androidx.viewpager2.widget.ViewPager2

/** The intro pager's page listener; the intro reacts to pages only through its Next button. */
class PageChangeCallback(val mode: Int) : ViewPager2.OnPageChangeCallback()
