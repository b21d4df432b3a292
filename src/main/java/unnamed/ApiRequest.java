/*
 * Each method builds its form fields, gets the AppApi service from ReportManager, and hands the
 * call to enqueueCall. ReportManager caches that service per host, so every call goes to whatever
 * host it resolves at that moment. All three requests send the same header flags.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.ReportManager;

import java.util.Map;

import retrofit2.Call;

/**
 * The settings/log-out requests on AppApi: clearing the user's account, the app update check and
 * the "mine" page data. Outcomes go through NetworkApi's enqueueCall to the given callback.
 */
public class ApiRequest extends NetworkApi {

    /** Clears the current user's account on the server. */
    public void clearUser(@NonNull final ResultCallback callback) {
        // The uid is read from UidManager when the call is made, so the request is for whoever is
        // logged in at that moment.
        Map<String, String> map = RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(AppApi.class)
                .clearUser(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }

    /** Asks whether a version newer than {@code versionCode} exists for the app {@code type}. */
    public void checkVersion(String versionCode, String type, @NonNull final ResultCallback callback) {
        // Sent under the keys version_code and type; a null versionCode or type is passed on as
        // given.
        Map<String, String> map = RequestParams.fields("version_code", versionCode, "type", type);
        Call call = ReportManager.getInstance().create(AppApi.class)
                .checkAppUpdate(RequestParams.buildHeader(true, false), (Map) map);
        enqueueCall(call, callback);
    }

    /** The settings ("mine") page data of the current user. */
    public void getMine(@NonNull final ResultCallback callback) {
        Map<String, String> map = RequestParams.uidParams(UidManager.getInstance().getUid());
        Call call = ReportManager.getInstance().create(AppApi.class)
                .getMine(RequestParams.buildHeader(true, false), map);
        enqueueCall(call, callback);
    }
}
