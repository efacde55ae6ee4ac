package app.popup;

import android.content.Context;
import android.view.View;

/** The popup of a wide screen (its smallest side at least the cascading-menu width). */
public final class WideMenuPopup extends MenuPopup {
    public WideMenuPopup(Context context, View anchorView, int popupMaxWidth, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupMaxWidth, popupStyleRes, overflowOnly);
    }
}
