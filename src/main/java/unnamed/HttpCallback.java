/*
 * Default-method chains route a request's result to the name an implementer overrides; success and
 * fail are aliases that enter those chains at their top.
 */
package unnamed;

/**
 * Result of one server request, handed back with the request's code (a status or the caller's own
 * request type).
 * <p>
 * Callers report through onSuccess/onError (or success/fail); implementers override whichever
 * name they use. Each name hands on to the next one in its chain, so a call reaches the first
 * overridden method below it: onSuccess, onResult; onError, onFailed, onRequestError, onFailure,
 * onFail.
 */
public interface HttpCallback<T> {

    default void onSuccess(T data, int code) {
        onResult(data, code);
    }

    /**
     * End of the success chain; with nothing overridden a successful result is dropped.
     */
    default void onResult(T data, int code) {
    }

    default void onError(String msg, int code) {
        onFailed(msg, code);
    }

    default void onFailed(String msg, int code) {
        onRequestError(msg, code);
    }

    default void onRequestError(String msg, int code) {
        onFailure(msg, code);
    }

    default void onFailure(String msg, int code) {
        onFail(msg, code);
    }

    /**
     * End of the error chain, empty like onResult, so a failure with no override is ignored.
     */
    default void onFail(String msg, int code) {
    }

    default void success(T data, int code) {
        onSuccess(data, code);
    }

    /**
     * Enters at onError, so an override of onError or any name below it receives failures from
     * both fail and onError.
     */
    default void fail(String msg, int code) {
        onError(msg, code);
    }
}
