package I

import android.content.Context
import android.content.SharedPreferences

/** A named preferences file of the first-open setup; [fileName] names the file. */
abstract class PreferencesFile(val kind: Int) {
    abstract fun fileName(): String

    /** The preferences file; needs [context] to be set. */
    fun preferences(): SharedPreferences = context.getSharedPreferences(fileName(), Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
