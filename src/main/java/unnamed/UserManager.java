/*
 * The instance field and getInstance return the same object; getUid and getUserId both read
 * UidManager on every call, so they always agree.
 */
package unnamed;

/**
 * The current user's id, read from {@link UidManager}, which holds it.
 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public String getUid() {
        return UidManager.getInstance().getUid();
    }

    public String getUserId() {
        return UidManager.getInstance().getUid();
    }
}
