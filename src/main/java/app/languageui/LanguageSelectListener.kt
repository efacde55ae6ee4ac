package app.languageui

/** Told when the user picks a language row. */
interface LanguageSelectListener {
    fun onLanguageSelected(item: LanguageItem)
}
