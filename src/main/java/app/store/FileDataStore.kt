package app.store

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** A data store kept in [file]; [stateFlow] holds its state. Only one store may use a file at a time. */
class FileDataStore(val file: File) {
    val stateFlow = MutableStateFlow<Any?>(null)

    companion object {
        /** Absolute paths of the files that stores have open. */
        val activeFiles: MutableSet<String> = HashSet()
        val activeFilesLock = Any()
    }
}

/** The last state of a store that has stopped, with the error that stopped it. */
class FinalState(val error: Throwable)
