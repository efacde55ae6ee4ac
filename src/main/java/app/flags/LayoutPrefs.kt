package app.flags

import app.nativead.NativeLayout

/** A stored native layout choice of an onboarding page: its preference key and its layout until one is stored. */
open class LayoutPref(val key: String, val defaultLayout: NativeLayout)

// Onboarding pages 1, 2 and 4 (steps 0, 1 and 3), the pages with a native ad.
object LayoutPrefStep0 : LayoutPref("layout_native_ob_content_1", NativeLayout.LAYOUT_1)
object LayoutPrefStep1 : LayoutPref("layout_native_ob_content_2", NativeLayout.LAYOUT_1)
object LayoutPrefStep3 : LayoutPref("layout_native_ob_content_4", NativeLayout.LAYOUT_1)
