package I5;

import android.widget.EditText;

/** The password-toggle end icon of a text field: [f] is the field, [q] refreshes the icon. */
public class y_2 {
    public EditText f;

    public void q() {
        if (f != null) f.refreshDrawableState();
    }
}
