/*
 * Applies one kind of command to one VideoAdView. The type given at construction picks it: 0
 * starts, 1 moves and resizes, 2 shows or hides, 3 stops, 4 seeks, and any other value sets the
 * volume and replies with success. Each branch first checks VideoAdView.matches, so messages for
 * other views, containers or sessions are dropped. Seek and volume commands are also ignored while
 * the view's ready flag is false.
 */
package ad.view.bridge;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.appevents.m_2;

public final class MessageHandler implements CommandListener {
    /**
     * Values outside 0–4 fall through to the volume branch.
     */
    public final int type;
    public final VideoAdView target;

    public MessageHandler(VideoAdView target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handle(AdMessage message) {
        switch (type) {
            case 0:
                VideoAdView videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) {
                    break;
                }

                videoAdView.start();
                break;
            case 1:
                videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) {
                    break;
                }

                AdParams params = message.params;
                // The values are stored on the view and then copied into its layout params. The
                // cast requires the parent to supply FrameLayout.LayoutParams.
                videoAdView.x = params.getInt("x");
                videoAdView.y = params.getInt("y");
                videoAdView.width = params.getInt("width");
                videoAdView.height = params.getInt("height");

                FrameLayout.LayoutParams videoAdParams = (FrameLayout.LayoutParams) videoAdView.getLayoutParams();
                videoAdParams.setMargins(videoAdView.x, videoAdView.y, 0, 0);
                videoAdParams.width = videoAdView.width;
                videoAdParams.height = videoAdView.height;
                videoAdView.setLayoutParams(videoAdParams);

                if (videoAdView.hasOverlay && videoAdView.overlay != null) {
                    // The overlay is a square of 4×density pixels, so 8 px at density 2.0. It sits
                    // that same distance above adLayout.top.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (videoAdView.density * 4), (int) (videoAdView.density * 4));
                    layoutParams.setMargins(0, videoAdView.adLayout.top - (int) (videoAdView.density * 4), 0, 0);
                    layoutParams.gravity = 0;
                    videoAdView.overlay.setLayoutParams(layoutParams);
                }
                break;
            case 2:
                videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) {
                    break;
                }

                if (message.params.getBoolean("visible")) {
                    videoAdView.setVisibility(View.VISIBLE);
                    if (videoAdView.hasOverlay && videoAdView.overlay != null) {
                        videoAdView.overlay.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // INVISIBLE keeps the view's layout space, unlike GONE.
                    videoAdView.setVisibility(View.INVISIBLE);
                    if (videoAdView.hasOverlay && videoAdView.overlay != null) {
                        videoAdView.overlay.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 3:
                videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) {
                    break;
                }

                videoAdView.stop();
                break;
            case 4:
                videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) {
                    break;
                }
                if (!videoAdView.ready) {
                    break;
                }
                // This clears any seeking flag left by an earlier seek before starting a new one.
                if (videoAdView.seeking) {
                    videoAdView.seeking = false;
                }

                videoAdView.lastMessage = message;
                final int seconds = message.params.getInt("time");

                // The duration is truncated to whole seconds, so 15900 ms becomes 15, and "time"
                // is read in seconds.
                final int duration = videoAdView.mediaPlayer.getDuration() / 1000;

                // The view is registered as the seek-complete listener before seekTo, so it
                // receives this seek's completion.
                videoAdView.mediaPlayer.setOnSeekCompleteListener(videoAdView);
                videoAdView.mediaPlayer.seekTo(seconds * 1000);

                // Seeking is flagged only for a seek to the truncated end. With a duration of
                // 15900 ms and time 15, it seeks to 15000 ms and sets seeking.
                if (duration == seconds) {
                    videoAdView.seeking = true;
                }
                break;
            default:
                videoAdView = target;
                if (!VideoAdView.matches(videoAdView, message)) break;
                if (!videoAdView.ready) {
                    break;
                }

                double volume;
                // The json is read while holding its lock. A missing "volume" gives 0, which mutes
                // both channels.
                synchronized (message.params.json) {
                    volume = message.params.json.optDouble("volume", 0);
                }
                float videoVolume = (float) volume;

                videoAdView.mediaPlayer.setVolume(videoVolume, videoVolume);
                // Only the volume branch replies; it sends a fresh AdParams back through
                // message.reply.
                AdParams reply = new AdParams();
                m_2.l(reply, "success", true);
                message.reply(reply).send();
        }
    }
}
