/*
 * Persists settings switches: each checked change sets AppSettings.settingsChanged, then, by
 * which, writes the new state as a boolean under "sound", "viberation" or "notify" through the
 * owner fragment's preferences editor.
 */
package app.settings

import android.content.SharedPreferences
import android.widget.CompoundButton
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.SettingFragment

/**
 * For which 0 to 2, owner must be a SettingFragment. Every change marks the settings changed, so
 * the list tabs rebuild on their next resume.
 */
class SettingToggleListener(val owner: Any, val which: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Set before the when, so the flag changes even for a which outside 0 to 2, where nothing
        // is written.
        AppSettings.settingsChanged = true
        when (which) {
            0 -> {
                // The cast throws ClassCastException if owner is not a SettingFragment.
                val fragment = owner as SettingFragment
                if (isChecked) {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    editor.putBoolean("sound", true)
                    // commit writes synchronously on the calling thread and its boolean result is
                    // ignored; both branches just store isChecked.
                    editor.commit()
                } else {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    editor.putBoolean("sound", false)
                    editor.commit()
                }
            }

            1 -> {
                val fragment = owner as SettingFragment
                if (isChecked) {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    // The key is spelled viberation, so readers must use that exact spelling to
                    // see this value.
                    editor.putBoolean("viberation", true)
                    editor.commit()
                } else {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    editor.putBoolean("viberation", false)
                    editor.commit()
                }
            }

            2 -> {
                val fragment = owner as SettingFragment
                if (isChecked) {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    editor.putBoolean("notify", true)
                    editor.commit()
                } else {
                    val editor: SharedPreferences.Editor = fragment.mySharedPreferens.editor
                    editor.putBoolean("notify", false)
                    editor.commit()
                }
            }
        }
    }
}
