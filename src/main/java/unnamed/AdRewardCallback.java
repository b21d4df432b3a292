package unnamed;

/**
 * {@link RewardCallback} for the reward granted after a video ad task.
 */
public interface AdRewardCallback<T> extends RewardCallback<T> {
}
