package com.bytedance.sdk.openadsdk.activity

import android.os.Build
import android.view.WindowManager

/** Window helpers: j = let the content reach into the display cutout. */
object a_2 {
    @JvmStatic
    fun j(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
