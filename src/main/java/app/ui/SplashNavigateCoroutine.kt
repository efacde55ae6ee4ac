/*
 * Opens LanguageChangerActivity on first launch and MainActivity otherwise. It then calls
 * finishAffinity, which closes the splash and the activities below it in the task, so Back cannot
 * return to them.
 */
package app.ui

import android.content.Intent
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld

suspend fun splashNavigate(activity: SplashActivityOld) {
    val next = if (activity.sharedPrefs.isFirstLaunch())
        LanguageChangerActivity::class.java
    else
        MainActivity::class.java

    activity.startActivity(Intent(activity, next))
    activity.finishAffinity()
}
