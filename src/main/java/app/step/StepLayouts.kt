package app.step

import app.nativead.NativeLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import screen.PageConfig

/** A first-open page's native ad layout per layout variant (read as layoutMapper() and getLayoutResolver()). */
class StepLayouts {
    fun layoutIdFor(layout: NativeLayout): Int = when (layout) {
        NativeLayout.LAYOUT_1 -> R.layout.fo_native_ad
    }

    fun resolve(layout: NativeLayout): Int = layoutIdFor(layout)
}

fun PageConfig.layoutMapper(): StepLayouts = StepLayouts()

fun PageConfig.getLayoutResolver(): StepLayouts = layoutMapper()
