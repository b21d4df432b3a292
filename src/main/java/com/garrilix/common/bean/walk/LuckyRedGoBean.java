package com.garrilix.common.bean.walk;

/**
 * Reply of the lucky red packet "go" request.
 */
public class LuckyRedGoBean {
}
