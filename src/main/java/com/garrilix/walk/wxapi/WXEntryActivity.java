/*
 * Receives WeChat's result intent, whether it starts the activity or reaches one that already
 * exists. It passes the intent to a single WechatAuthResponseHandler through the IWXAPI made in
 * onCreate, then finishes at once so no screen stays up.
 */
package com.garrilix.walk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat opens with its answer (its place, {@code <package>.wxapi.WXEntryActivity},
 * is WeChat's rule). It hands the answer to {@link WechatAuthResponseHandler} and closes.
 */
public class WXEntryActivity extends Activity {
    private IWXAPI api;
    private final WechatAuthResponseHandler handler = new WechatAuthResponseHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), handler);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, handler);
        finish();
    }
}
