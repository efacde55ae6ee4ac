/*
 * Shows a menu popup anchored to a view, building the concrete popup on first use and caching it
 * until dismiss clears it. getPopup picks a wide or a standard popup by the screen's smaller real
 * side and copies the menu, anchor, presenter callback, icon flag and gravity into it only when it
 * is built. showAt can place the popup at given offsets with a touch epicenter before showing it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnchoredPopup {
    public View anchorView;
    public final Context context;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    public MenuPresenterCallback presenterCallback;
    public final int popupMaxWidth;
    public final int popupStyleRes;
    public MenuPopup popup;
    public final boolean overflowOnly;
    public final MenuBuilder menuBuilder;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Registered as the popup's dismiss listener each time getPopup builds one.
     */
    public final TouchListener touchListener = new TouchListener(this);

    public AnchoredPopup(
            int popupMaxWidth,
            int popupStyleRes,
            Context context,
            View anchorView,
            MenuBuilder menuBuilder,
            boolean overflowOnly) {
        this.context = context;
        this.menuBuilder = menuBuilder;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleRes = popupStyleRes;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            // Real size includes the system bars, so the check uses the full screen.
            display.getRealSize(point);

            MenuPopup menuPopup;
            // The popup kind depends on the smallest side of the screen
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(2131165966)) {
                menuPopup =
                        new WideMenuPopup(
                                context, anchorView, popupMaxWidth, popupStyleRes, overflowOnly);
            } else {
                menuPopup =
                        new StandardMenuPopup(
                                popupMaxWidth,
                                popupStyleRes,
                                context,
                                anchorView,
                                menuBuilder,
                                overflowOnly);
            }

            menuPopup.setMenu(menuBuilder);
            menuPopup.setOnDismissListener(touchListener);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(presenterCallback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(gravity);
            popup = menuPopup;
        }

        return popup;
    }

    public final boolean isShowing() {
        // False until a popup has been built.
        return popup != null && popup.isShowing();
    }

    /**
     * Dropping the cached popup makes the next getPopup build a new one with the current settings.
     */
    public void dismiss() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useProvidedOffset, boolean forceShowAbove) {
        popup = getPopup();
        popup.setAnimated(forceShowAbove);
        if (useProvidedOffset) {
            // When gravity resolves to the right, x is shifted left by the anchor width, e.g. x
            // 300 with a 120 px anchor gives 180.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // A 48 dp square centred on the point, e.g. density 3 gives 144 px, so the epicenter
            // spans x ± 72 and y ± 72.
            int halfTouchSlop = (int) (48.0F * context.getResources().getDisplayMetrics().density / 2.0F);
            popup.epicenter = new Rect(x - halfTouchSlop, y - halfTouchSlop, x + halfTouchSlop, y + halfTouchSlop);
        }

        popup.show();
    }
}
