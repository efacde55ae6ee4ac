package app.locale

import androidx.activity.OnBackPressedCallback

/** Back is held on the first-open screens: the flow moves on by its own buttons only. */
class BackPressHandler(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
