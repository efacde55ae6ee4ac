package app.adstyle

/** How a native slot is drawn. */
enum class ButtonStyle { DEFAULT }
