/*
 * sync() sends one fetchUserInfo request per call. It writes the nickname and userhead fields of a
 * map payload into UidManager before the listener sees the raw result; failures are only passed
 * on.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Syncs the signed-in user's profile from the server into UidManager (name and picture), then
 * tells the optional listener. Nothing is sent without a uid.
 */
public class UserSyncTask {
    private final NetworkApi.ResultCallback<Object> listener;

    public UserSyncTask(NetworkApi.ResultCallback<Object> listener) {
        this.listener = listener;
    }

    public void sync() {
        // With no uid, sync returns without calling the listener at all.
        if (TextUtils.isEmpty(UidManager.getInstance().getUid())) return;
        new NetworkApi().fetchUserInfo(new NetworkApi.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object object, int status, String msg) {
                // A payload that is not a Map skips the profile update, yet the listener still
                // gets onSuccess.
                if (object instanceof Map) {
                    Map<?, ?> user = (Map<?, ?>) object;
                    Object name = user.get("nickname");
                    Object pic = user.get("userhead");
                    // A missing field keeps the stored value, and a non-string one is stored as
                    // its toString, e.g. the number 5 as "5".
                    if (name != null) UidManager.getInstance().setUserName(name.toString());
                    if (pic != null) UidManager.getInstance().setUserPic(pic.toString());
                }
                if (listener != null) listener.onSuccess(object, status, msg);
            }

            @Override
            public void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg) {
                if (listener != null) listener.onFailed(isNetOrServerError, statusCode, errorMsg);
            }
        });
    }
}
