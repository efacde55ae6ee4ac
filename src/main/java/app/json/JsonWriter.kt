/*
 * One class whose role is set by the constructor: delegate holds a runnable queue, a main-looper
 * Handler, a JsonCharBuffer, a StringBuilder, a DirectionAlgorithm, a BottomSheetBehavior or a
 * mode constant. Every instance method casts delegate to the type it expects, so calling one that
 * does not match the chosen constructor throws ClassCastException. flag changes meaning with the
 * role: busy marker for the queue and Handler, first-element marker for appendInt, default answer
 * for matchesAt. The companion adds static helpers: a runnable queue driven by enqueue and
 * drainQueue, text file read and write with an optional CharsetHolder charset, and recursive
 * delete.
 */
package app.json

import serial.JsonEscapes
import serial.JsonCharBuffer

import text.DirectionAlgorithm

import ad.view.bridge.CharsetHolder
import ad.view.bridge.FileSystemCommand

import app.media.PlaybackMode

import callbacks.MessageCallback

import android.os.Handler
import android.os.Looper

import com.google.android.material.bottomsheet.BottomSheetBehavior

import visit.IntContainer
import visit.IntVisitor

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.LinkedList

import resource.Releasable

import layout.SheetInsetsHandler

open class JsonWriter : IntVisitor, SheetInsetsHandler {
    /**
     * Only the constructors assign it; its runtime type decides which methods can be called.
     */
    var delegate: Any? = null
        private set
    var flag: Boolean = false

    /**
     * Mode 4 gives the queue used by enqueue and drainQueue, 6 the Handler used by runOrPost, 7
     * PlaybackMode.STANDALONE, and any other value ContainerMode.STANDALONE; modes 7 and up start
     * with flag true.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                delegate = LinkedList<Runnable>()
            }
            6 -> {
                // Bound to the main Looper, so messages posted by runOrPost are handled on the
                // main thread by MessageCallback(1).
                val handler = Handler(
                    Looper.getMainLooper(),
                    MessageCallback(1)
                )

                delegate = handler
            }
            7 -> {
                flag = true
                delegate = PlaybackMode.STANDALONE
            }
            else -> {
                flag = true
                delegate = ContainerMode.STANDALONE
            }
        }
    }

    constructor(writer: JsonCharBuffer) {
        delegate = writer
        flag = true
    }

    constructor(delegate: StringBuilder) {
        this.delegate = delegate
        // Starting true makes the first appendInt skip the separator.
        flag = true
    }

    constructor(delegate: DirectionAlgorithm, flag: Boolean) {
        this.delegate = delegate
        this.flag = flag
    }

    constructor(delegate: BottomSheetBehavior<*>, flag: Boolean) {
        this.delegate = delegate
        this.flag = flag
    }

    fun clearFlag() {
        flag = false
    }

    fun reset() {
        flag = false
    }

    fun isFlag() = flag

    fun setFlag() {
        flag = true
    }

    fun matchesAt(charSequence: CharSequence?, i: Int): Boolean {
        // Rejects null, a negative i, or i past the end; i equal to the length is accepted.
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }

        val algorithm = delegate as DirectionAlgorithm?

        if (algorithm != null) {
            // checkRtl result 0 answers true and 1 answers false; any other result, or no
            // algorithm at all, falls back to flag.
            return when (algorithm.checkRtl(charSequence, i)) {
                0 -> true
                1 -> false
                else -> isFlag()
            }
        }
        return isFlag()
    }

    fun onStart() = Unit

    fun onStop() = Unit

    /** Releases [resource] right away unless a release is already running or [forcePost] is set; otherwise posts it. */
    @Synchronized
    fun runOrPost(resource: Releasable, forcePost: Boolean) {
        // flag is a reentrancy guard: JVM monitors are reentrant, so a runOrPost called from
        // inside release() on the same thread sees flag true and posts message 1 to the Handler
        // instead of nesting; forcePost always posts.
        if (!flag && !forcePost) {
            flag = true
            resource.release()
            flag = false
        } else {
            (delegate as Handler)
                .obtainMessage(1, resource)
                .sendToTarget()
        }
    }

    fun writeByte(b: Byte) {
        val splashBanner = delegate as JsonCharBuffer
        splashBanner.append(java.lang.Byte.toString(b))
    }

    fun writeChar(c: Char) {
        val splashBanner = delegate as JsonCharBuffer
        // Asks for room for one char at size, then writes it there and advances size.
        splashBanner.ensureCapacity(splashBanner.size, 1)

        (splashBanner.array as CharArray)[splashBanner.size++] = c
    }

    fun writeInt(i: Int) {
        val splashBanner = delegate as JsonCharBuffer
        splashBanner.append(java.lang.Integer.toString(i))
    }

    fun writeLong(value: Long) {
        val splashBanner = delegate as JsonCharBuffer
        splashBanner.append(java.lang.Long.toString(value))
    }

    fun writeString(v: String) {
        val splashBanner = delegate as JsonCharBuffer
        splashBanner.append(v)
    }

    fun writeShort(s: Short) {
        val splashBanner = delegate as JsonCharBuffer
        splashBanner.append(java.lang.Short.toString(s))
    }

    fun writeEscapedString(value: String) {
        val splashBanner = delegate as JsonCharBuffer
        // Reserves length + 2 chars for two quotes and the raw value, enough when nothing needs
        // escaping; the escape path grows the buffer further.
        splashBanner.ensureCapacity(splashBanner.size, value.length + 2)

        val array = splashBanner.array as CharArray
        val quoteIndex = splashBanner.size
        val begin = quoteIndex + 1
        array[quoteIndex] = '"'

        val length = value.length
        // The value is first copied raw after the opening quote; the scan below checks whether
        // that copy can stand.
        value.toCharArray(array, begin, 0, length)

        val end = length + begin
        var position = begin

        while (position < end) {
            val c = array[position]

            // Only chars below the table size with a nonzero marker need escaping; any char at or
            // beyond the table size is kept as is.
            if (c.code < JsonEscapes.escapeMarkers.size &&
                JsonEscapes.escapeMarkers[c.code] != 0.toByte()
            ) {
                // Rewrite from the first character that needs escaping, growing the buffer as needed.
                var next: Int

                // Resumes at the first flagged char, since chars before it are already in place,
                // and rewrites the rest one char at a time, reserving two slots per step.
                for (index in (position - begin) until value.length) {
                    splashBanner.ensureCapacity(position, 2)

                    val ch = value[index]

                    if (ch.code < JsonEscapes.escapeMarkers.size) {
                        val marker = JsonEscapes.escapeMarkers[ch.code]

                        if (marker != 0.toByte()) {
                            // Marker 1 means a full replacement from escapeStrings, of any length;
                            // any other nonzero marker writes a backslash followed by the char
                            // whose code is the marker.
                            if (marker == 1.toByte()) {
                                val escape = JsonEscapes.escapeStrings[ch.code]!!

                                splashBanner.ensureCapacity(position, escape.length)
                                escape.toCharArray(splashBanner.array as CharArray, position, 0, escape.length)
                                position += escape.length

                                // size follows each escape so later ensureCapacity calls keep what
                                // has already been written.
                                splashBanner.size = position
                                continue
                            }

                            val buffer = splashBanner.array as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            splashBanner.size = position
                            continue
                        }
                        (splashBanner.array as CharArray)[position] = ch

                        next = position + 1
                    } else {
                        (splashBanner.array as CharArray)[position] = ch

                        next = position + 1
                    }

                    position = next
                }

                // The rewritten text can be longer than the reserved length + 2, so room for the
                // closing quote is requested again.
                splashBanner.ensureCapacity(position, 1)
                (splashBanner.array as CharArray)[position] = '"'

                splashBanner.size = position + 1

                return
            }

            position++
        }

        // Fast path: with size 0 and value "ab" the quote goes to 0, the chars to 1 and 2, end is
        // 3, the closing quote lands at 3 and size becomes 4.
        array[end] = '"'
        splashBanner.size = end + 1
    }

    override fun appendInt(container: IntContainer, value: Int) {
        val builder = delegate as StringBuilder

        // With flag true and values 1, 2, 3 the builder receives "1, 2, 3": only the first call
        // skips the separator.
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }

        builder.append(value)
    }

    fun registerFileSystemHandlers() {
        // Each name goes to com.facebook.appevents.i_2.a with a FileSystemCommand holding this
        // writer and an index from 0 to 8, one per name.
        com.facebook.appevents.i_2.a("FileSystem.save", FileSystemCommand(this, 0))
        com.facebook.appevents.i_2.a("FileSystem.delete", FileSystemCommand(this, 1))
        com.facebook.appevents.i_2.a("FileSystem.listing", FileSystemCommand(this, 2))
        com.facebook.appevents.i_2.a("FileSystem.load", FileSystemCommand(this, 3))
        com.facebook.appevents.i_2.a("FileSystem.rename", FileSystemCommand(this, 4))
        com.facebook.appevents.i_2.a("FileSystem.exists", FileSystemCommand(this, 5))
        com.facebook.appevents.i_2.a("FileSystem.extract", FileSystemCommand(this, 6))
        com.facebook.appevents.i_2.a("FileSystem.unpack_bundle", FileSystemCommand(this, 7))
        com.facebook.appevents.i_2.a("FileSystem.create_directory", FileSystemCommand(this, 8))
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readFile(path: String, withCharset: Boolean): StringBuilder {
            val file = File(path)
            // File length in bytes, cut to Int, only presizes the builder; the decoded text can be
            // shorter or longer.
            val stringBuilder = StringBuilder(file.length().toInt())

            // Without withCharset the reader uses the platform default charset.
            val bufferedReader = if (withCharset) {
                BufferedReader(
                    InputStreamReader(
                        FileInputStream(file.absolutePath),
                        CharsetHolder.charset
                    )
                )
            } else {
                BufferedReader(
                    InputStreamReader(
                        FileInputStream(file.absolutePath)
                    )
                )
            }

            try {
                while (true) {
                    val readLine = bufferedReader.readLine() ?: break

                    // readLine strips line endings, so every line, including a last one without a
                    // newline, ends with "\n" and "\r\n" becomes "\n".
                    stringBuilder.append(readLine)
                    stringBuilder.append("\n")
                }
            } finally {
                bufferedReader.close()
            }
            return stringBuilder
        }

        @JvmStatic
        fun drainQueue(writer: JsonWriter) {
            // push adds at the head and removeLast takes the tail, so queued runnables run in the
            // order they were enqueued; flag stays true while one runs.
            writer.flag = false
            val linkedList = writer.delegate as LinkedList<Runnable>

            if (!linkedList.isEmpty()) {
                writer.flag = true
                (linkedList.removeLast() as Runnable).run()
            }
        }

        @JvmStatic
        fun enqueue(writer: JsonWriter, runnable: Runnable) {
            val linkedList = writer.delegate as LinkedList<Runnable>

            // A runnable runs at once only when the queue is empty and nothing is running; flag
            // then stays true, and later runnables wait until drainQueue is called.
            if (linkedList.isEmpty() && !writer.flag) {
                writer.flag = true
                runnable.run()
            } else {
                linkedList.push(runnable)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFile(path: String, content: String, withCharset: Boolean) {
            // FileOutputStream(path) creates the file or truncates an existing one before content
            // is written.
            val bufferedWriter = if (withCharset) {
                BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(path),
                        CharsetHolder.charset
                    )
                )
            } else {
                BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(path)
                    )
                )
            }

            try {
                bufferedWriter.write(content)
                bufferedWriter.flush()
            } finally {
                bufferedWriter.close()
            }
        }

        /** Deletes [file]; a directory goes with everything in it. */
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Any exception while listing or deleting ends the call with false.
            return try {
                if (!file.isDirectory) {
                    return file.delete()
                }

                if (file.list().isEmpty()) {
                    return file.delete()
                }

                // Every entry goes first (depth-first), then the emptied directory itself
                for (name in file.list()) {
                    // Stops at the first entry that cannot be deleted and leaves the entries
                    // already removed deleted.
                    if (!deleteRecursively(File(file, name))) {
                        return false
                    }
                }
                file.delete()
            } catch (e: Exception) {
                false
            }
        }
    }
}
