package p9

import android.os.Handler

/** The app's own main-thread dispatcher: c is the handler its blocks are posted to. */
class d_2(@JvmField val c: Handler)
