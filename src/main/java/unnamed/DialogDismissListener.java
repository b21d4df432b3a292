/*
 * Implement onDismiss only; onDismissed calls it by default.
 */
package unnamed;

/**
 * Told when a dialog has been dismissed; onDismissed is the same call.
 */
public interface DialogDismissListener {

    void onDismiss();

    default void onDismissed() {
        onDismiss();
    }
}
