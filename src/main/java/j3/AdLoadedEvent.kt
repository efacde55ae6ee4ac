package j3

/** One language of the template's language list: its title, its icon (none given) and its language tag. */
class AdLoadedEvent(val title: String, val icon: Int?, val code: String)
