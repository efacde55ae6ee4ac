package app.ui

import androidx.lifecycle.lifecycleScope
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

class NavDestinationListener(val activity: MainActivity, val navView: BottomNavigationView) :
    u0.n_2 {

    override fun a(controller: u0.E_2, destination: u0.A_2) {
        // Each destination change launches a new coroutine, and it is cancelled when the
        // activity's lifecycle is destroyed.
        activity.lifecycleScope.launch {
            mainAdsFlow(activity, navView, destination)
        }
    }
}
