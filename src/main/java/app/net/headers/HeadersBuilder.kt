/*
 * Collects header name/value pairs in one flat list, name at an even index and its value at the
 * next odd index, and build copies that list into a Headers. get and removeAll match names
 * ignoring case. findAssignable reads the same list as ClassMapping entries instead of strings.
 */
package app.net.headers

import app.http.Headers
import com.facebook.applinks.b_2
import java.util.ArrayList

class HeadersBuilder(kind: Int) {
    @JvmField
    val namesAndValues: ArrayList<String> = when (kind) {
        1 -> ArrayList(20)
        2 -> ArrayList()
        else -> ArrayList()
    }

    fun add(name: String, value: String) {
        b_2.j(name)
        b_2.n(value, name)
        addUnchecked(name, value)
    }

    fun addLine(line: String) {
        // The search starts at index 1, so a colon in the first position is not taken as the
        // separator. For "Host: a.com" the name is "Host" and the value, after trimming, is
        // "a.com".
        val indexOf = line.indexOf(':', 1)
        if (indexOf != -1) {
            val substring = line.substring(0, indexOf)
            val substring2 = line.substring(indexOf + 1)
            addUnchecked(substring, substring2)
        } else if (line.get(0) == ':') {
            val substring3 = line.substring(1)
            addUnchecked("", substring3)
        } else {
            addUnchecked("", line)
        }
    }

    fun addUnchecked(name: String, value: String) {
        this.namesAndValues.add(name)
        // Only the value is trimmed, and the name is stored exactly as given.
        this.namesAndValues.add(value.trim())
    }

    fun build(): Headers {
        val namesAndValuesArray: Array<String> = this.namesAndValues.toTypedArray()
        val headers = Headers(namesAndValuesArray)
        return headers
    }

    operator fun get(name: String): String? {
        // Walk the name/value pairs from the last one backwards.
        for (i in this.namesAndValues.size - 2 downTo 0 step 2) {
            // Because the walk runs backwards, a name added more than once yields its most recent
            // value.
            if (name.equals(this.namesAndValues.get(i), true)) {
                return this.namesAndValues.get(i + 1)
            }
        }
        return null
    }

    @Synchronized
    fun findAssignable(dataClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        // When targetClass already accepts dataClass, the result is just targetClass and the
        // mappings are never read.
        if (targetClass.isAssignableFrom(dataClass)) {
            arrayList.add(targetClass)
            return arrayList
        }
        // In this use the list holds class mappings instead of header strings.
        for (entry in this.namesAndValues as ArrayList<*>) {
            entry as ClassMapping
            if (entry.fromClass.isAssignableFrom(dataClass) && targetClass.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                arrayList.add(entry.toClass)
            }
        }
        return arrayList
    }

    fun removeAll(name: String) {
        var i = 0
        while (true) {
            if (i >= this.namesAndValues.size) {
                return
            }
            if (name.equals(this.namesAndValues.get(i), true)) {
                this.namesAndValues.removeAt(i)
                this.namesAndValues.removeAt(i)
                // Stepping back two and then forward two re-checks the same index, which now holds
                // the pair that followed the removed one.
                i -= 2
            }
            i += 2
        }
    }
}
