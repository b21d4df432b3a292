/*
 * Implementers usually write only onAddLifeAction. Overriding one of the default steps stops the
 * chain there unless that override calls on, and the action type passes through unchanged.
 */
package unnamed;

/**
 * The choice made in a dialog, as an int action type (the dialog states the values). Dialogs
 * report through onResult, onDismissed or onSignClick; each hands on to the next and all end in
 * onAddLifeAction.
 */
public interface AddLifeListener {

    void onAddLifeAction(int actionType);

    default void onResult(int actionType) {
        onDismissed(actionType);
    }

    default void onDismissed(int actionType) {
        onSignClick(actionType);
    }

    default void onSignClick(int actionType) {
        onAddLifeAction(actionType);
    }
}
