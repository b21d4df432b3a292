/*
 * Two outcomes of a reward request; failures are not reported through this interface.
 */
package unnamed;

/**
 * Result of a reward request: the data with the server message, or onDone when the server says
 * the reward was already taken (code 304).
 */
public interface RewardCallback<T> {

    void onSuccess(T data, String msg);

    void onDone(String msg);
}
