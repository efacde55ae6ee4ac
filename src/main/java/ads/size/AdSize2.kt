package ads.size

/** Banner size asked of the banner helper (also reached as BannerSize). */
enum class AdSize2 { BANNER, STANDARD }
