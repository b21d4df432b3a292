/*
 * Every method defaults to nothing except onSuccess, which forwards; overriding onSuccess stops
 * onResult from being called.
 */
package unnamed;

/**
 * Outcome of a request made for a WeChat bind (or a similar account request): the server code
 * with its message. onSuccess hands on to onResult, for implementers that use that name.
 */
public interface WechatBindCallback {

    default void onSuccess(int code, String msg) {
        onResult(code, msg);
    }

    default void onResult(int code, String msg) {
    }

    default void onFail(int code, String msg) {
    }
}
