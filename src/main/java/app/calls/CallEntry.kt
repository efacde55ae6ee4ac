package app.calls

import androidx.annotation.DrawableRes

/** One contact row: name, the line shown under it, its picture and its number. */
data class CallEntry(
    @JvmField val name: String,
    @JvmField val message: String,
    @JvmField @DrawableRes val avatar: Int,
    @JvmField val phone: String
) {
    val title: String get() = name
    val status: String get() = message
    val imageRes: Int get() = avatar
    val iconResId: Int get() = avatar
    val icon: Int get() = avatar
}
