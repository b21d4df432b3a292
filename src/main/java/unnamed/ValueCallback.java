/*
 * Single callback that delivers a CallbackParams result.
 */
package unnamed;

public interface ValueCallback {
    void onResult(CallbackParams params);
}
