package app.popup;

import android.content.Context;
import android.view.View;

/** The popup of a narrow screen: one list under the anchor. */
public final class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(int popupMaxWidth, int popupStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchorView, popupMaxWidth, popupStyleRes, overflowOnly);
        setMenu(menu);
    }
}
