/*
 * Defines a single callback, fired when the settings entry of the user-info item is clicked.
 */
package unnamed;

/**
 * Clicks in the user-info item of the "Me" page.
 */
public interface MeUserInfoListener {

    void onSettingsClick();
}
