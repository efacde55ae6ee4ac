package languagestate

import languagemodel.AdEvent

/** The language list of a language screen and the row currently selected. */
data class LanguageState(val languages: List<AdEvent>, val selected: AdEvent?)
