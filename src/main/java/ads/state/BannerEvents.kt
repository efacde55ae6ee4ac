package ads.state

import android.view.ViewGroup

/** Banner helper events, collected by the helper to show or hide its container. */
object LoadFailedEvent

object AllPriceEvent

data class ShowBannerEvent(val adView: ViewGroup)

enum class RequestType { REQUEST }
