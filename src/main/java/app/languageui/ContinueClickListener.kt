/*
 * Handles the continue tap on LanguageChangerActivity. While the activity's showTint flag is false
 * it shows a short toast asking the user to choose a language; otherwise it calls
 * saveLanguageAndRestart.
 */
package app.languageui

import android.view.View
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity

class ContinueClickListener(
  private val activity: LanguageChangerActivity,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {

    // Both branches run the same check, so any mode value, 0 or not, gives the same result.
    when (mode) {

      0 -> {
// If the user hasn't chosen a language, we guide them to do so.
        if (!activity.showTint) {
          android.widget.Toast.makeText(
            activity,
            "Please choose a language first",
            android.widget.Toast.LENGTH_SHORT
          ).show()
        } else {
          activity.saveLanguageAndRestart()
        }
      }

      else -> {
        if (!activity.showTint) {
          android.widget.Toast.makeText(
            activity,
            "Please choose a language first",
            android.widget.Toast.LENGTH_SHORT
          ).show()
        } else {
          activity.saveLanguageAndRestart()
        }
      }
    }
  }
}
