package page

import androidx.fragment.app.Fragment
import app.ads.ActionButtonController
import ads.AdConfig

/** One onboarding page: its fragment, its item id, its native ad config and the controller built for it. */
data class BannerAdHelper(
    val fragment: Fragment,
    val id: Long,
    val adConfig: AdConfig?,
    val controller: ActionButtonController?
) {
    /** The template-2 form: the page position and its preload request. */
    constructor(fragment: Fragment, index: Int, request: Any?, receiver: ActionButtonController?) :
        this(fragment, index.toLong(), request as? AdConfig, receiver)
}
