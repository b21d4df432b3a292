/*
 * Reduces WeChat SDK responses to successful sign-in results that carry a non-empty code, and
 * relays those on the default EventBus. Incoming requests from WeChat are ignored.
 */
package com.garrilix.walk.wxapi;

import android.text.TextUtils;

import com.garrilix.common.bean.walk.BindWXEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * What the app does with WeChat's answer to a sign-in request: a granted auth is posted as a
 * {@link BindWXEvent} with its code and the position the request's state carried
 * ("wechat_sdk_bind_<position>"), so the screen that asked takes it. Denied or cancelled auths,
 * and answers to other requests, post nothing.
 */
public class WechatAuthResponseHandler implements IWXAPIEventHandler {
    static final String STATE_PREFIX = "wechat_sdk_bind_";

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        if (TextUtils.isEmpty(auth.code)) {
            return;
        }
        String state = auth.state == null ? "" : auth.state;
        // Example: state "wechat_sdk_bind_3" gives position "3". A state without the prefix is
        // passed on whole, and a null state becomes the empty string.
        String position = state.startsWith(STATE_PREFIX) ? state.substring(STATE_PREFIX.length()) : state;
        EventBus.getDefault().post(new BindWXEvent(auth.code, position));
    }
}
