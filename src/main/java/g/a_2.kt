package g

import android.content.Intent

/** The app's own activity result: b the result code, c the returned data. */
class a_2(@JvmField val b: Int, @JvmField val c: Intent?)
