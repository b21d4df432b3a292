/*
 * WechatAuthHelper forwards its token callback's success and failure to these two methods.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/**
 * Outcome of binding the user's WeChat account.
 */
public interface WechatBindListener {

    void onWechatBindSuccess(WechatBean wechatBean);

    void onWechatBindFail(String msg);
}
