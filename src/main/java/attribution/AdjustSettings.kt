package attribution

/** The attribution SDK's settings: its app token. */
class AdjustSettings {
    var appToken: String = ""
}
