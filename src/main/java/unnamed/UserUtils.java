/*
 * A single instance made up front, holding no state; getUid reads UidManager each time, so nothing
 * is cached here.
 */
package unnamed;

/**
 * The current user's id, read from {@link UidManager}, which holds it.
 */
public class UserUtils {

    private static final UserUtils INSTANCE = new UserUtils();

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return UidManager.getInstance().getUid();
    }
}
