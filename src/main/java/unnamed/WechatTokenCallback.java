package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/**
 * Receives either the WeChat bean or an error message.
 */
public interface WechatTokenCallback {
    void onWechatSuccess(WechatBean wechatBean);
    void onWechatError(String msg);
}
