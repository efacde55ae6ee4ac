package fonts

import android.content.Context

/** Loads the emoji font config for a context in the background. */
class FontConfigLoader(context: Context) {
    @JvmField val context: Context = context.applicationContext
}
