/*
 * Starts the analytics SDK in two steps. preInit sets logging from the app's debug flag and
 * registers the app key and channel. init does the full start only in the main process and sets
 * page tracking to manual legacy mode. submitPrivacyPolicyResult passes on the user's consent
 * choice. Every method reads CommonApp.app.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.garrilix.common.app.CommonApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class UmengHelper {
    private static final String TAG = "\u1957";

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * 描述：Umeng预初始化
     */
    public static void preInit(Context context) {
        //debug模式
        UMConfigure.setLogEnabled(CommonApp.app.isDebug());

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", CommonApp.app.getChannel());
        Log.e(TAG, "Umeng preInit");
    }

    /**
     * 描述：Umeng正式初始化
     * 注意：只在主进程中初始化
     */
    public static void init(Context context) {
        boolean mainProcess = isMainProcess(context);
        // Other processes return without initializing, so analytics is not started in them here.
        if (mainProcess) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", CommonApp.app.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            Log.e(TAG, "Umeng init ");

            //设置页面收集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
    }

    /**
     * 描述：是否允许友盟上传使用数据
     */
    public static void submitPrivacyPolicyResult(boolean result) {
        UMConfigure.submitPolicyGrantResult(CommonApp.app, result);
    }
}
