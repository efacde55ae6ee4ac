package holder

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding of activity_main. */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val navHostContainer: FrameLayout,
    @JvmField val content: BottomNavigationView
)
