package unnamed;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.R;

/**
 * Where WeChat's open API (access token, user info) is reached: the string resource
 * {@code wx_api_base_url}, read like the app's own API base, so tests and the start point it at
 * the server they run.
 */
public final class WechatApi {
    private WechatApi() {
    }

    /** The full URL of {@code path} (e.g. "sns/userinfo") under the configured base. */
    public static String url(String path) {
        String base = CommonApp.appContext.getString(R.string.wx_api_base_url);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + path;
    }
}
