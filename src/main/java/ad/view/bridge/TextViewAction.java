/*
 * Each instance pairs one editable text view with one action code, so one listener is registered
 * per action. handle first drops messages that view.matches rejects, then reads that action's
 * parameters from the message. It stores them on the view's fields and applies them to the widget.
 * The stored values are read back by other actions: set_typeface uses the saved fontStyle, and
 * set_font_style keeps the widget's current typeface.
 */
package ad.view.bridge;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.appevents.m_2;

/**
 * One TextView.* message of an editable text view, by action: 0 align, 1 set_visible,
 * 2 set_bounds, 3 set_font_color, 4 set_background_color, 5 set_typeface, 6 set_font_size,
 * 7 set_font_style, 8 get_text (replies the text), 9 set_text. Messages for other views are
 * ignored.
 */
public final class TextViewAction implements CommandListener {
    public final EditableTextView view;
    public final int action;

    public TextViewAction(EditableTextView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void handle(AdMessage message) {
        if (!view.matches(message)) {
            return;
        }
        AdParams params = message.params;
        switch (action) {
            case 0:
                view.alignX = params.getInt("x");
                view.alignY = params.getInt("y");
                // toGravity gets true for the x value and false for the y value, and the two
                // results are ORed into one gravity for the text inside the view.
                view.setGravity(EditableTextView.toGravity(true, view.alignX) | EditableTextView.toGravity(false, view.alignY));
                return;
            case 1:
                view.setVisibility(params.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
                return;
            case 2:
                view.x = params.getInt("x");
                view.y = params.getInt("y");
                view.width = params.getInt("width");
                view.height = params.getInt("height");
                // The parent's FrameLayout params are reused: x and y become the left and top
                // margins, width and height replace the size, and setLayoutParams applies the
                // change.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(view.x, view.y, 0, 0);
                layoutParams.width = view.width;
                layoutParams.height = view.height;
                view.setLayoutParams(layoutParams);
                return;
            case 3:
                view.fontColor = params.getString("font_color");
                view.setTextColor(AdUtils.parseColor(view.fontColor));
                return;
            case 4:
                view.backgroundColor = params.getString("background_color");
                view.setBackgroundColor(AdUtils.parseColor(view.backgroundColor));
                return;
            case 5:
                view.fontFamily = params.getInt("font_family");
                // The index picks a family from this table. For example, font_family 2 gives
                // SANS_SERIF, drawn in the stored fontStyle. An index outside 0 to 3 is still
                // stored, but the typeface is left as it was.
                Typeface[] families = {Typeface.DEFAULT, Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};
                if (view.fontFamily >= 0 && view.fontFamily < families.length) {
                    view.setTypeface(families[view.fontFamily], view.fontStyle);
                }
                return;
            case 6:
                view.fontSize = params.getInt("font_size");
                // setTextSize with only a float takes the size in scaled pixels, so a font_size of
                // 14 means 14sp.
                view.setTextSize((float) view.fontSize);
                return;
            case 7:
                view.fontStyle = params.getInt("font_style");
                // Only the style changes; the family already on the widget, possibly set by action
                // 5, is kept.
                view.setTypeface(view.getTypeface(), view.fontStyle);
                return;
            case 8:
                AdParams reply = new AdParams();
                // The reply reads the widget's current text, not the stored text field, so edits
                // made in the view are included.
                m_2.g(reply, "text", view.getText().toString());
                message.reply(reply).send();
                return;
            // Every code not handled above, including 9, is treated as set_text.
            default:
                view.text = params.getString("text");
                view.setText(view.text);
        }
    }
}
