package app.testing

import android.util.Log
import configtemplate.ConfigTemplate

/** The template-1 tester: shows which template config the first-open flow runs with. */
class Tester(val template: ConfigTemplate) {
    var shown = false
}

fun Tester.showIxveRo() {
    shown = true
    Log.i("FO_Tester", "first-open template: $template")
}
