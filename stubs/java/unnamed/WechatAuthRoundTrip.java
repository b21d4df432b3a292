// Stands in for the WeChat app's side of a sign-in (the round trip the served WeChat OpenSDK
// cannot make here: there is no WeChat app on this host). When WeChat is installed the request
// goes to it through the real SDK; otherwise this plain stand-in answers as WeChat would after
// the user grants it: an auth code (made here) with the request's state, delivered to the app's
// handler on the main thread. (The SDK's sendReq alone cannot tell: it reports success once it
// has fired the intent at WeChat, installed or not.)
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garrilix.walk.wxapi.WechatAuthResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.UUID;

public final class WechatAuthRoundTrip {
    private WechatAuthRoundTrip() {
    }

    public static boolean sendReq(Context context, IWXAPI api, SendAuth.Req req) {
        if (api != null && api.isWXAppInstalled() && api.sendReq(req)) {
            return true;
        }
        final SendAuth.Resp resp = new SendAuth.Resp();
        // Always ERR_OK, whatever the request's scope; WeChat itself answers ERR_USER_CANCEL or
        // ERR_AUTH_DENIED when the user declines.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode_" + UUID.randomUUID().toString().replace("-", "");
        resp.state = req.state;
        resp.transaction = req.transaction;
        new Handler(Looper.getMainLooper()).post(() -> new WechatAuthResponseHandler().onResp(resp));
        return true;
    }
}
