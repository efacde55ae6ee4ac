/*
 * Resets the shared ad state and refreshes the bottom navigation as a no-argument action. It
 * clears MyApplication.currentAd, sets d_2.b to 0, and cancels the job previously stored in d_2.a.
 * It then replaces that job with a new one on the main dispatcher that runs ResetAdJob. Finally it
 * calls loadAdConsent and redraws the badges and nav icons from the badge state value. Both kinds
 * run the same steps, and the second only sets d_2.b to 0 more times.
 */
package app.ui

import app.common.ResetAdJob
import app.state.BadgeState
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetAndNavigateAction(
    private val activity: MainActivity,
    private val bottomNav: BottomNavigationView,
    private val state: BadgeState,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                MyApplication.currentAd = null
                com.bumptech.glide.d_2.b = 0
                // Cancelling before reassigning stops the previously stored job from running
                // alongside the new one. The safe call makes this a no-op when nothing was stored
                // yet.
                com.bumptech.glide.d_2.a?.cancel(null)
                com.bumptech.glide.d_2.b = 0
                com.bumptech.glide.d_2.a = null
                // The scope is not kept anywhere, so the job stored in d_2.a is the only handle
                // for cancelling this coroutine later.
                com.bumptech.glide.d_2.a = CoroutineScope(Dispatchers.Main).launch {
                    ResetAdJob().run()
                }
                activity.loadAdConsent()
                // Badges are cleared first. The icons and the badge are then drawn from
                // state.value, which is read once for each call.
                MainActivity.clearBadges(activity, bottomNav)
                activity.updateNavIcons(bottomNav, state.value)
                MainActivity.showBadge(bottomNav, state.value)
            }
            else -> {
                // Same sequence as kind 0, with d_2.b set to 0 three times instead of twice.
                com.bumptech.glide.d_2.b = 0
                MyApplication.currentAd = null
                com.bumptech.glide.d_2.b = 0
                com.bumptech.glide.d_2.a?.cancel(null)
                com.bumptech.glide.d_2.b = 0
                com.bumptech.glide.d_2.a = null
                com.bumptech.glide.d_2.a = CoroutineScope(Dispatchers.Main).launch {
                    ResetAdJob().run()
                }
                activity.loadAdConsent()
                MainActivity.clearBadges(activity, bottomNav)
                activity.updateNavIcons(bottomNav, state.value)
                MainActivity.showBadge(bottomNav, state.value)
            }
        }
    }
}
