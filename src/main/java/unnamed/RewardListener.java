/*
 * A single callback, with no data, for a reward whose progress is done.
 */
package unnamed;

/**
 * Told when a reward's progress has completed.
 */
public interface RewardListener {

    void onRewardFinished();
}
