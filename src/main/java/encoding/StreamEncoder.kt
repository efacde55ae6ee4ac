package encoding

import java.io.File

/** Writes data to a file; false when it could not. */
interface StreamEncoder {
    fun writeStreamToFile(o: Any?, file: File?, options: EncodeOptions?): Boolean
}
