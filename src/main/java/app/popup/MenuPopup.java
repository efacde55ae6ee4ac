/*
 * Shows a MenuBuilder's visible items as a list of titles in a modal ListPopupWindow tied to an
 * anchor view. The setters configure the window or store the menu and callback before show() runs.
 * show() snapshots the visible items and builds the adapter from their titles. Its click handler
 * runs the chosen item's action, dismisses the window and then reports to the callback.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

/**
 * A menu shown as a list in a popup window under its anchor. A tap runs the item's action and
 * closes the popup; the callback hears about opened submenus and the menu closing.
 */
public abstract class MenuPopup {
    public final Context context;
    public final int popupMaxWidth;
    public final int popupStyleRes;
    public final boolean overflowOnly;
    public Rect epicenter;
    private final ListPopupWindow window;
    private MenuBuilder menu;
    private MenuPresenterCallback callback;
    private boolean forceShowIcon;
    private boolean showTitle;

    protected MenuPopup(Context context, View anchorView, int popupMaxWidth, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;
        this.window = new ListPopupWindow(context, null, 0, popupStyleRes);
        this.window.setAnchorView(anchorView);
        // Modal, so the window takes focus while it is open.
        this.window.setModal(true);
    }

    public void setMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnchorView(View anchorView) {
        window.setAnchorView(anchorView);
    }

    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        window.setDropDownGravity(gravity);
    }

    public void setAnimated(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHorizontalOffset(int x) {
        window.setHorizontalOffset(x);
    }

    public void setVerticalOffset(int y) {
        window.setVerticalOffset(y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void show() {
        // items and titles stay index-aligned, so row n of the list is items.get(n); with visible
        // A, hidden B and visible C, row 1 is C, which sits at menu index 2.
        ArrayList<MenuItem> items = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        // With no menu both lists stay empty, so no row can be tapped and the click handler never
        // reaches the null menu.
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    items.add(item);
                    titles.add(item.getTitle());
                }
            }
        }
        // A fresh adapter on each show picks up visibility changes made since the last show.
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        // Zero or less keeps the window's own content width.
        if (popupMaxWidth > 0) {
            window.setContentWidth(popupMaxWidth);
        }
        window.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = items.get(position);
            if (item.hasSubMenu() && callback != null) {
                callback.onSubMenuSelected(menu);
            }
            // The action runs before the window is dismissed, and onMenuClosed is called only
            // after dismiss().
            menu.performItemAction(item, 0);
            window.dismiss();
            if (callback != null) {
                callback.onMenuClosed(menu, true);
            }
        });
        window.show();
    }
}
