package I

import android.content.Context
import android.content.SharedPreferences

/** A named preferences file of the first-open setup; [j] names the file. */
abstract class G_2(val kind: Int) {
    abstract fun j(): String

    /** The preferences file; needs [context] to be set. */
    fun i(): SharedPreferences = context.getSharedPreferences(j(), Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
