package text

/** Tells a text's direction from its first strong characters: 0 right-to-left, 1 left-to-right, 2 unknown. */
interface DirectionAlgorithm {
    fun checkRtl(text: CharSequence, count: Int): Int
}
