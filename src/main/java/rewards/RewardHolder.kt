package rewards

/** Tells the app's reward listener that the user earned the reward. */
fun interface RewardListener {
    fun onUserEarnedReward()
}

class RewardHolder(@JvmField val listener: RewardListener)
