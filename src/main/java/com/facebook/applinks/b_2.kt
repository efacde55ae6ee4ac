package com.facebook.applinks

import android.content.Context
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import java.util.Locale
import kotlin.reflect.KClass

object b_2 {
    /**
     * Builds one language model per code, in the order of [codes]: the name is the language's own
     * name ("Français", "English (United States)"), the flag a placeholder.
     */
    @JvmStatic
    fun <T : Any> r(context: Context?, codes: List<String>, type: KClass<T>): List<T> {
        val constructor = type.java.getConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType)
        return codes.map { code ->
            val locale = Locale.forLanguageTag(code)
            val name = locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
            constructor.newInstance(code, name, R.drawable.fo_flag_placeholder)
        }
    }

    /** A header name must be non-empty and hold only visible ASCII (0x21 to 0x7e). */
    @JvmStatic
    fun j(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') { "Unexpected char 0x${Integer.toHexString(c.code)} at $i in header name: $name" }
        }
    }

    /** A header value may hold tabs and printable ASCII (0x20 to 0x7e). */
    @JvmStatic
    fun n(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char 0x${Integer.toHexString(c.code)} at $i in $name value: $value" }
        }
    }
}
