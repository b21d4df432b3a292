package unnamed

/** The ad callbacks of a [RewardVideoTask]'s video, handled as [AdRewardListener] does. */
class RewardVideoListener(task: RewardVideoTask) : AdRewardListener(task.presenter)
