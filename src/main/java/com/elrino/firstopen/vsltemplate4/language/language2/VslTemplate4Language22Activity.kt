package com.elrino.firstopen.vsltemplate4.language.language2

import app.preload2.NativeLfoActivity

/** Template-4 language screen 2 (one class per preload floor the caller picked). */
class VslTemplate4Language22Activity : NativeLfoActivity(1) {
    override fun getLogTag(): String = "VslTemplate4Language22Activity"
}
