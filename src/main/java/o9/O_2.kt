package o9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's own dispatcher holder: b is the IO dispatcher the splash runs its onboarding loaders on. */
object O_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
