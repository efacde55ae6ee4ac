package o2

/** The first-open type stored in the remote first-open preferences ([value] is the stored value). */
enum class FirstOpenType(val value: String) {
    DEFAULT("default")
}
