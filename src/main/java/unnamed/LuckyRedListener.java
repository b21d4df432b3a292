/*
 * Two default-method chains carry a model report to whichever name a presenter overrides; success
 * ends at the empty onDataLoaded and failure at the empty onRequestSuccess.
 */
package unnamed;

/**
 * Result of a request made by one of a presenter's models; requestType tells the models apart.
 * <p>
 * Models report through onSuccess/onLoadSuccess and onError/onLoadFailed; presenters override
 * the name they use. Each name hands on to the next one in its chain: onSuccess, onLoadSuccess,
 * onResult, onDataLoaded; onError, onLoadFailed, onError2, onRequestSuccess (which, in the home
 * presenter, is its failure sink despite the name).
 */
public interface LuckyRedListener<T> {

    /**
     * Entry of the success chain; data and requestType pass through unchanged to the first
     * overridden name.
     */
    default void onSuccess(T data, int requestType) {
        onLoadSuccess(data, requestType);
    }

    default void onLoadSuccess(T data, int requestType) {
        onResult(data, requestType);
    }

    default void onResult(T data, int requestType) {
        onDataLoaded(data, requestType);
    }

    default void onDataLoaded(T data, int requestType) {
    }

    default void onError(String msg, int requestType) {
        onLoadFailed(msg, requestType);
    }

    default void onLoadFailed(String msg, int requestType) {
        onError2(msg, requestType);
    }

    default void onError2(String msg, int requestType) {
        onRequestSuccess(msg, requestType);
    }

    /**
     * Receives failure messages only: every error name above forwards here, and no success name
     * does.
     */
    default void onRequestSuccess(String msg, int requestType) {
    }
}
