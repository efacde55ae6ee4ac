package app.media;

/** Where a media ad plays: on its own, or inside the app's content. */
public enum PlaybackMode {
    STANDALONE,
    IN_CONTENT
}
