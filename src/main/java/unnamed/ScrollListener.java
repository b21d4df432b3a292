/*
 * Both flags arrive in one call; both false means the bar sits between the two ends.
 */
package unnamed;

/**
 * App bar scroll state: fully expanded (offset 0) and fully collapsed.
 */
public interface ScrollListener {

    void onExpandStateChanged(boolean expanded, boolean collapsed);
}
