package app.popup;

import android.widget.PopupWindow;

/** When the popup window goes away, the anchored popup forgets it and tells its own listener. */
public final class TouchListener implements PopupWindow.OnDismissListener {
    public final AnchoredPopup owner;

    public TouchListener(AnchoredPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dismiss();
    }
}
