package H9

/** The app's own certificate pinner: c pins nothing. */
class m_2 private constructor(@JvmField val pins: Set<String>) {
    companion object {
        @JvmField
        val c = m_2(emptySet())
    }
}
