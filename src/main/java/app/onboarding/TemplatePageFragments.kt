package app.onboarding

import android.view.View
import androidx.fragment.app.Fragment

/** The native-ad page of onboarding template 1; [contentView] gives way to the ad when one shows. */
abstract class Template1PageFragment : Fragment() {
    abstract fun contentView(): View
}

/** The native-ad page of onboarding template 2. */
abstract class Template2PageFragment : Fragment() {
    abstract fun contentView(): View
}

/** The native-ad page of onboarding template 3. */
abstract class Template3PageFragment : Fragment() {
    abstract fun contentView(): View
}

/** The native-ad page of onboarding template 4. */
abstract class Template4PageFragment : Fragment() {
    abstract fun contentView(): View
}
