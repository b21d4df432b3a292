/*
 * Reports success with a WechatBean or failure with a message.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

public interface WechatTokenCallback {
    void onSuccess(WechatBean wechatBean);
    void onFail(String msg);
}
