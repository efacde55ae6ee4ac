package ad.view.bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * The small overlay drawn at a video view's bottom-left corner while it plays.
 */
public final class VideoOverlayView extends View {
    public final VideoAdView videoView;

    public VideoOverlayView(VideoAdView videoView, Context context) {
        super(context);
        this.videoView = videoView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, videoView.antiAliasPaint);
    }
}
