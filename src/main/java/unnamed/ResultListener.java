/*
 * Every method has a default, so implementers override only the ones they need.
 */
package unnamed;

/**
 * Results passed on by a helper: a result with its type code, a completion with an error code
 * (0 for none), or a failure.
 */
public interface ResultListener<T> {

    default void onResult(T result, int type) {
    }

    /** A JSON answer; it is handed on as the result itself. */
    @SuppressWarnings("unchecked")
    default void onResult(String json, int type) {
        // An unchecked cast: the JSON text reaches onResult(T, int) as it is, with no parsing.
        onResult((T) json, type);
    }

    default void onComplete(T value, int errorCode) {
        // Zero passes the value on as a result, with 0 as its type. Example: value "x" with code 3
        // gives onFail("x", 3), and a null value gives onFail(null, 3).
        if (errorCode == 0) {
            onResult(value, errorCode);
        } else {
            onFail(value == null ? null : String.valueOf(value), errorCode);
        }
    }

    default void onFail(String error, int code) {
    }
}
