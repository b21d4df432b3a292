/*
 * Callback with two signals: completion with no data, and a text message.
 */
package unnamed;

public interface ActionCallback {

    void onComplete();

    void onMessage(String message);
}
