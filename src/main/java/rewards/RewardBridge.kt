package rewards

/** Hands an earned reward to the app's listener. */
class RewardBridge(@JvmField val listener: RewardListener)
