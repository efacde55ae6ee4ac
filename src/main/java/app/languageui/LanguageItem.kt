package app.languageui

import androidx.annotation.DrawableRes

/** One language of the picker: flag, name, code and the name in that language. */
class LanguageItem(
    @DrawableRes val flag: Int,
    val title: String,
    val code: String,
    val subtitle: String
) {
    var selected: Boolean = false

    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
