package app.support

/** A holder whose roles are picked by its kind. */
interface HolderContract
