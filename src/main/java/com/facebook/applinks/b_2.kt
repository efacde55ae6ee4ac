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
}
