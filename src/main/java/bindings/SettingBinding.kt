package bindings

import android.view.View

/** Views of the settings screen the fragment wires: the five rows, three switches, separator. */
class SettingBinding {
    var rowItem0: View? = null
    var rowItem1: View? = null
    var rowItem2: View? = null
    var rowItem3: View? = null
    var rowItem4: View? = null
    var switchSound: View? = null
    var switchVibration: View? = null
    var switchNotify: View? = null
    var separatorView: View? = null
}
