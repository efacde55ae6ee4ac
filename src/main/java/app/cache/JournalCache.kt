package app.cache

/** A disk cache kept with a journal; [hasJournalErrors] marks a journal that must be rebuilt. */
class JournalCache {
    @JvmField var hasJournalErrors: Boolean = false
}
