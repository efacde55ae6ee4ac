package app.json;

/** Where an ad sits: on its own, or inside the app's content. */
public enum ContainerMode {
    STANDALONE,
    IN_CONTENT
}
