package callback

/** Four-way callback chosen by ads.banner.ActionSelector. */
interface Callback {
    fun onFirst()
    fun onSecond()
    fun onThird()
    fun onFourth()
}
