package unnamed;

/**
 * Marker type for the app's constant holders; it declares no members.
 */
public interface AppConstants {
}
