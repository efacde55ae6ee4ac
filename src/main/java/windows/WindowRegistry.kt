package windows

import media.MediaAdSession

/** The measured ad sessions whose views are tracked. */
class WindowRegistry {
    val sessions: MutableCollection<MediaAdSession> = ArrayList()

    companion object {
        @JvmStatic
        var instance: WindowRegistry? = null
    }
}
