package com.elrino.firstopen.vsltemplate4.language.language1

import app.preload2.NativeLfoActivity

/** Template-4 language screen 1 (one class per preload floor the caller picked). */
class VslTemplate4Language11Activity : NativeLfoActivity(0) {
    override fun getLogTag(): String = "VslTemplate4Language11Activity"
}
