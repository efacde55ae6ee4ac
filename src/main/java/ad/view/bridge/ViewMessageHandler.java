/*
 * Applies bridge messages to one AdImageView, with mode choosing whether a message sets visibility
 * (0), position and size (1) or the displayed image file (any other value). Each mode acts only
 * when AdImageView.matches accepts the message for this view, so handlers for other views ignore
 * it.
 */
package ad.view.bridge;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import com.facebook.appevents.i_2;

public final class ViewMessageHandler implements CommandListener {
    public final AdImageView view;

    public final int mode;

    public ViewMessageHandler(AdImageView adContainerView, int mode) {
        this.mode = mode;
        view = adContainerView;
    }

    @Override
    public final void handle(AdMessage message) {
        switch (mode) {
            case 0:
                AdImageView tools = view;
                if (AdImageView.matches(tools, message)) {
                    AdParams choices = message.params;
                    // Hidden views use INVISIBLE, so they keep their layout space.
                    if (choices.getBoolean("visible")) {
                        tools.setVisibility(View.VISIBLE);
                    } else {
                        tools.setVisibility(View.INVISIBLE);
                    }
                }
                return;

            case 1:
                AdImageView container = view;
                if (AdImageView.matches(container, message)) {
                    AdParams getter = message.params;
                    container.containerLeft = getter.getInt("x");
                    container.containerTop = getter.getInt("y");
                    container.width = getter.getInt("width");
                    container.height = getter.getInt("height");

                    // A missing or undecodable image keeps the given size
                    if (container.scaleToDpi && container.getDrawable() != null) {
                        i_2.e().getInfoCollector().getClass();
                        float density = InfoCollector.getDisplayDensity();
                        float ratio = ((float) container.height * density) / (float) container.getDrawable().getIntrinsicHeight();
                        container.height = (int) (ratio * (float) container.getDrawable().getIntrinsicHeight());
                        container.width = (int) (ratio * (float) container.getDrawable().getIntrinsicWidth());
                        // Subtracting the size turns the given x and y into the view's
                        // bottom-right corner.
                        container.containerLeft -= container.width;
                        container.containerTop -= container.height;
                    }

                    // The cast requires the view's parent to use FrameLayout layout params.
                    FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) container.getLayoutParams();
                    margins.setMargins(container.containerLeft, container.containerTop, 0, 0);
                    margins.width = container.width;
                    margins.height = container.height;
                    container.setLayoutParams(margins);
                }
                return;

            default:
                AdImageView imageArea = view;
                if (AdImageView.matches(imageArea, message)) {
                    AdParams options = message.params;
                    imageArea.filepath = options.getString("filepath");
                    // The path is stored on the view before it is loaded as a local file URI.
                    imageArea.setImageURI(Uri.fromFile(new File(imageArea.filepath)));
                }
        }
    }
}
