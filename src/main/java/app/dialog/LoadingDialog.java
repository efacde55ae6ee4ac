/*
 * Builds its whole content in code: a white full-screen dialog with a spinner above one line of
 * text. The text is picked by style: 1 gives "Welcome back", and any other value gives "Loading
 * ad...".
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Full-screen "Loading ad" dialog shown just before a full-screen ad (style 0 interstitial, 1 app open). */
public class LoadingDialog extends Dialog {
    public final int style;

    public LoadingDialog(Context context, int style) {
        // A full-screen theme with no title bar, so the dialog covers the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.style = style;
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // For example, style 0 shows "Loading ad...", and so does any value other than 1.
        text.setText(style == 1 ? "Welcome back" : "Loading ad...");
        text.setTextColor(Color.BLACK);
        layout.addView(text);
        setContentView(layout);
        // The window can be null, so it is checked before its background is set.
        if (getWindow() != null) {
            // A white window background keeps the theme's black background from showing around the
            // white layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }
}
