package rewarded

/** A rewarded ad's listener, told when the user earns the reward. */
class RewardedAdHolder(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onUserEarnedReward()
    }
}
