package o2

/** The first-open type stored in the remote first-open preferences ([b] is the stored value). */
enum class d_2(val b: String) {
    DEFAULT("default")
}
