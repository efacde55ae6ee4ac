package com.elrino.firstopen.vsltemplate1.language

import ads.AdConfig
import app.language.selection.BaseLanguageActivity
import com.facebook.appevents.m_2

/** Template-1 language screen; Continue (ClickHandler) stores the language and opens the next screen. */
class VslFOLanguage1Activity : BaseLanguageActivity(0) {
    /** This template's language screen has no native ad of its own. */
    override fun createConfig(): AdConfig? = null

    override fun onContinueClicked() {
        m_2.a?.logEvent("complete_lfo1", null)
        m_2.a?.logEvent("complete_lfo_flow", null)
    }
}
