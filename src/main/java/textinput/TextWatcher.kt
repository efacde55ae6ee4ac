/*
 * Implements Android's TextWatcher for one EditText with all three callbacks empty, so attaching
 * it leaves editing unchanged.
 */
package textinput

import android.text.Editable
import android.widget.EditText

/** Watches an EditText's text for emoji processing. */
class TextWatcher(@JvmField val editText: EditText) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
