package com.garrilix.common.bean.walk;

/**
 * Reply of the Alipay auth request: auth_str is the auth request the server signed for the Alipay
 * SDK.
 */
public class ZfbAuthBean {
    private String auth_str;

    public String getAuth_str() {
        return auth_str;
    }
}
