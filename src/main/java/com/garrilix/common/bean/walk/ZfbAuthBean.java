package com.garrilix.common.bean.walk;

/**
 * Reply of the Alipay auth request.
 */
public class ZfbAuthBean {
}
