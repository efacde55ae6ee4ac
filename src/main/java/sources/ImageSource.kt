package sources

/** Where an image is read from. */
interface ImageSource
