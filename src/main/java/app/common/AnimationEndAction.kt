package app.common

import app.languageui.LanguageItem
import app.languageui.LanguageViewHolder

/** What runs when a tap animation ends. Kind 7: the tapped language row is selected. */
class AnimationEndAction(
    private val kind: Int,
    private val holder: LanguageViewHolder,
    private val item: LanguageItem
) : Runnable {
    override fun run() {
        if (kind == 7) {
            holder.adapter.clickListener.onLanguageSelected(item)
        }
    }
}
