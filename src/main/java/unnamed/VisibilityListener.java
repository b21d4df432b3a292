/*
 * A callback pair for when a component is shown and when it is hidden.
 */
package unnamed;

public interface VisibilityListener {

	void onShow();

	void onHide();
}
