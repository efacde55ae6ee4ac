package app.prefs

import app.testing.Tester
import configtemplate.ConfigTemplate

object PreferenceUtils {
    fun createTester(template: ConfigTemplate): Tester = Tester(template)
}
