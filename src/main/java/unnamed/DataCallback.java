/*
 * Implementers write onFail; onDone is routed to it by default.
 */
package unnamed;

/**
 * A {@link RewardCallback} whose "already done" answer arrives as a failure with that message.
 */
public interface DataCallback<T> extends RewardCallback<T> {

    void onFail(String msg);

    @Override
    default void onDone(String msg) {
        onFail(msg);
    }
}
