/*
 * A one-method callback; the owner calls onFinish, with no arguments, when its work ends.
 */
package unnamed;

/**
 * Told when the work it was handed to is finished.
 */
public interface FinishListener {

    void onFinish();
}
