package dialogs;

import android.app.AlertDialog;

/**
 * The alert dialog the controller asked for, while it is showing.
 */
public final class DialogState {
    public AlertDialog current;
    public boolean showing;
}
