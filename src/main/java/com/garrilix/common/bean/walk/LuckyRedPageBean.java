package com.garrilix.common.bean.walk;

/**
 * Reply of the lucky red packet page request.
 */
public class LuckyRedPageBean {
}
