package ads.size

/** Banner size asked of the banner helper. */
enum class BannerSize { BANNER, STANDARD }
