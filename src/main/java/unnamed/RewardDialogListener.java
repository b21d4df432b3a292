/*
 * Every method defaults to a no-op, so listeners override only the buttons they use.
 */
package unnamed;

/**
 * Buttons of the reward dialog: take the normal reward, take the doubled one, or the dialog's
 * countdown finished.
 */
public interface RewardDialogListener {

    default void onNormalClick() {
    }

    default void onDoubleClick() {
    }

    default void onFinished() {
    }
}
