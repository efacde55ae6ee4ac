/*
 * Reacts to each bottom-navigation destination change by launching a coroutine on the activity's
 * lifecycleScope that runs MainAdsFlow with the new destination's id wrapped in a BadgeState. The
 * lifecycleScope cancels that coroutine when the activity is destroyed.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.state.BadgeState
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

class NavDestinationListener(val activity: MainActivity, val navView: BottomNavigationView) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.lifecycleScope.launch {
            MainAdsFlow(activity, navView, BadgeState(destination.id))
        }
    }
}
