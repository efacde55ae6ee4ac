package ad.view.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A button made by TextView.create; initialize() places it by its own message's params.
 */
public final class ButtonView extends Button {
    public int viewId;
    public AdMessage message;
    public AdContainerInfo container;

    public ButtonView(Context context) {
        super(context);
    }

    // The int is a style resource (applied as defStyleRes)
    public ButtonView(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, 0, styleRes);
    }

    // Text, size and colours from the message; added to the container invisible, like the others
    public void initialize() {
        AdParams params = message.params;
        setText(params.getString("text"));
        if (params.getInt("font_size") > 0) {
            setTextSize((float) params.getInt("font_size"));
        }
        setGravity(EditableTextView.toGravity(true, params.getInt("align_x")) | EditableTextView.toGravity(false, params.getInt("align_y")));
        if (!params.getString("background_color").equals("")) {
            setBackgroundColor(AdUtils.parseColor(params.getString("background_color")));
        }
        if (!params.getString("font_color").equals("")) {
            setTextColor(AdUtils.parseColor(params.getString("font_color")));
        }
        setVisibility(INVISIBLE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.getInt("width"), params.getInt("height"));
        layoutParams.setMargins(params.getInt("x"), params.getInt("y"), 0, 0);
        layoutParams.gravity = 0;
        container.addView(this, layoutParams);
    }
}
