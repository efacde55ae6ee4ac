/*
 * Handles taps on settings rows, with which choosing the action. Each case launches its log
 * function in a new IO coroutine, then starts an activity from the fragment. Cases 0 to 2 open a
 * page with ACTION_VIEW, case 3 shares a store link, and any other value opens the language
 * screen. The log coroutine is not awaited, so the activity starts without waiting for it.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.SettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only which, fixed at construction, decides the action; the tapped view is ignored.
 */
class SettingClickListener(val fragment: SettingFragment, val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                CoroutineScope(Dispatchers.IO).launch { logPrivacyClick() }

                val policy =
                    "https://docs.example/home"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(policy))
                fragment.startActivity(intent)
            }

            1 -> {
                CoroutineScope(Dispatchers.IO).launch { logRateUsClick() }
                // Built from the host activity's package name, so it points at the running app's
                // own listing; requireActivity throws if the fragment is detached.
                val rate =
                    "https://play.google.com/store/apps/details?id=" + fragment.requireActivity()
                        .getPackageName()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(rate))
                fragment.startActivity(intent)
            }

            2 -> {
                CoroutineScope(Dispatchers.IO).launch { logMoreAppsClick() }
                val more = "https://play.google.com/store/apps/developer?id=Sample+Studio"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(more))
                fragment.startActivity(intent)
            }

            3 -> {
                CoroutineScope(Dispatchers.IO).launch { logShareAppClick() }
                val intent1 = Intent()
                intent1.setAction(Intent.ACTION_SEND)
                intent1.setType("text/plain")
                // trimIndent drops the blank first and last lines and the shared indent, leaving
                // the app name and a colon, a newline, then the link.
                intent1.putExtra(
                    Intent.EXTRA_TEXT,
                    ("\n            " + fragment.getString(R.string.app_name) + ":\n            https://play.google.com/store/apps/details?id=com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall\n            ").trimIndent()
                )
                // The chooser, titled with choose_one, shows the app picker on every share.
                fragment.startActivity(
                    Intent.createChooser(
                        intent1,
                        fragment.getString(R.string.choose_one)
                    )
                )
            }

            else -> {
                // Reached for any which other than 0 to 3, including negatives.
                CoroutineScope(Dispatchers.IO).launch { logLanguageClick() }
                val intent =
                    Intent(fragment.requireContext(), LanguageChangerActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}
