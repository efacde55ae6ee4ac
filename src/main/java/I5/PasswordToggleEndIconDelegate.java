package I5;

import android.widget.EditText;

/** The password-toggle end icon of a text field: [editText] is the field, [refreshIcon] refreshes the icon. */
public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIcon() {
        if (editText != null) editText.refreshDrawableState();
    }
}
