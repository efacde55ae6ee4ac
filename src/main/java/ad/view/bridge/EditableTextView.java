package ad.view.bridge;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

/**
 * An editable text view made by TextView.create; TextViewAction answers its TextView.* messages.
 */
public final class EditableTextView extends EditText {
    public int viewId;
    public AdContainerInfo container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int fontFamily;
    public int fontStyle;
    public int fontSize;
    public String backgroundColor;
    public String fontColor;
    public String text;
    public int alignX;
    public int alignY;

    public EditableTextView(Context context) {
        super(context);
    }

    // align 0 start (left/top), 1 center, 2 end (right/bottom)
    public static int toGravity(boolean horizontal, int align) {
        switch (align) {
            case 1:
                return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 2:
                return horizontal ? Gravity.RIGHT : Gravity.BOTTOM;
            default:
                return horizontal ? Gravity.LEFT : Gravity.TOP;
        }
    }

    // Whether the message targets this view, its container and its ad session
    public boolean matches(AdMessage message) {
        AdParams params = message.params;
        return params.getInt("id") == viewId && params.getInt("container_id") == container.containerId
                && params.getString("ad_session_id").equals(adSessionId);
    }
}
