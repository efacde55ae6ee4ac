/*
 * Supplies Editables backed by SpannableStringBuilder, treating a null source as empty text.
 */
package textinput

import android.text.Editable
import android.text.SpannableStringBuilder

/** Editable factory shared by the emoji-aware EditTexts. */
class LayoutFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence?): Editable = SpannableStringBuilder(source ?: "")

    companion object {
        @JvmField val lock = Any()
        // Volatile, so a write to instance is visible to other threads that read it.
        @JvmField @Volatile var instance: LayoutFactory? = null
        @JvmField var watcherClass: Class<*>? = null
    }
}
