/*
 * A single no-argument callback fired from the image task item's guide entry.
 */
package unnamed;

/**
 * Click on the guide entry of the home image task item.
 */
public interface ImageTaskListener {

    void onGuideClick();
}
