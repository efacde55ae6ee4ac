package I5;

import android.widget.EditText;

/** The clear-text end icon of a text field: [editText] is the field, [refreshIcon] refreshes the icon. */
public class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIcon() {
        if (editText != null) editText.refreshDrawableState();
    }
}
