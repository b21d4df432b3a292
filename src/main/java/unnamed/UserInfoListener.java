package unnamed;

/**
 * {@link MeUserInfoListener} as the "Me" page presenter names it.
 */
public interface UserInfoListener extends MeUserInfoListener {
}
