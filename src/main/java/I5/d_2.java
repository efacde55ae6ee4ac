package I5;

import android.widget.EditText;

/** The clear-text end icon of a text field: [i] is the field, [q] refreshes the icon. */
public class d_2 {
    public EditText i;

    public void q() {
        if (i != null) i.refreshDrawableState();
    }
}
