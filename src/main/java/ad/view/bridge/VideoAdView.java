/*
 * Plays a video through a MediaPlayer drawn on this TextureView and reports back to the controller
 * through bridge messages. onPrepared sets ready, and releasePlayer clears it; start and stop act
 * only while it is set, so calls before preparing or after release do nothing. The player gets its
 * surface when the texture becomes available, unless the view is destroyed or has no player. A
 * seek's reply goes to lastMessage once, in onSeekComplete. Player errors are logged and sent as
 * VideoView.on_error to the container's module.
 */
package ad.view.bridge;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.appevents.m_2;

import java.util.concurrent.ExecutorService;

import logging.AdLogger;

/**
 * A video view made by VideoView.create: a MediaPlayer drawn on this texture; it plays, pauses,
 * seeks and sets its volume on the VideoView.* messages (MessageHandler).
 */
public final class VideoAdView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener {
    public boolean initialized;
    public Paint paint;
    public Paint antiAliasPaint;
    public RectF rect;
    public AdParams info;
    public ExecutorService executor;
    public AdContainerInfo container;
    public int viewId;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enableTimer;
    public boolean enableProgress;
    public String filepath;
    public int videoWidth;
    public int videoHeight;
    public float density;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    /**
     * Set once preparing ends and never cleared here, unlike ready, which release clears.
     */
    public boolean prepared;
    public boolean streaming;
    public SurfaceTexture surfaceTexture;
    /**
     * Set by destroy so that a surface arriving later is not handed to a player.
     */
    public boolean destroyed;
    public boolean ready;
    public boolean seeking;
    /**
     * The seek_to_time message still waiting for an answer; null when none is pending.
     */
    public AdMessage lastMessage;
    public boolean hasOverlay;
    public View overlay;
    public Rect adLayout = new Rect();

    public VideoAdView(Context context) {
        super(context);
    }

    // Whether the message targets this view, its container and its ad session
    public static boolean matches(VideoAdView view, AdMessage message) {
        AdParams params = message.params;
        // All three must agree: id against viewId, container_id against the container's id, and
        // ad_session_id compared by string content.
        return params.getInt("id") == view.viewId
                && params.getInt("container_id") == view.container.containerId
                && params.getString("ad_session_id").equals(view.adSessionId);
    }

    public void start() {
        // ready is false before preparing and after release, when mediaPlayer is null. The
        // isPlaying check makes a repeated start do nothing.
        if (ready && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        // pause rather than stop keeps the player prepared and at its position, so start can
        // resume it.
        if (ready && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    // Tells the controller that the video cannot play
    public void handleError() {
        AdParams params = new AdParams();
        m_2.k(viewId, "id", params);
        m_2.k(container.containerId, "container_id", params);
        m_2.g(params, "ad_session_id", adSessionId);
        // Addressed to the module that owns the container, so the error reaches the page that
        // created this view.
        new AdMessage(container.moduleId, "VideoView.on_error", params).send();
    }

    public void releasePlayer() {
        // ready is cleared before the player goes, so later start and stop calls skip it. Nulling
        // mediaPlayer lets destroy release it only once.
        ready = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public void destroy() {
        // Marked first so the surface callback skips attaching even if it runs later.
        destroyed = true;
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        ready = true;
        if (progressBar != null) {
            // The loading spinner is taken out of the container once the video is ready, and the
            // reference is dropped so this is done only once.
            container.removeView(progressBar);
            progressBar = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AdLogger.log(0, 0, "MediaPlayer error: " + what + "," + extra, false);
        handleError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seeking = false;
    }

    // Answers the seek_to_time message that started the seek
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // With no pending seek nothing is sent. Clearing lastMessage afterwards stops a later seek
        // completion from answering the same message twice.
        if (lastMessage != null) {
            AdParams reply = new AdParams();
            m_2.l(reply, "success", true);
            lastMessage.reply(reply).send();
            lastMessage = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        // The texture is stored even when it is not attached here.
        surfaceTexture = texture;
        if (!destroyed && mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(texture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surfaceTexture = null;
        // Returning true lets the TextureView release the SurfaceTexture itself; no more frames go
        // to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
