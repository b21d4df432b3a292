package com.garrilix.common.bean.walk;

/**
 * User info shown by the withdraw page.
 */
public class UserInfo {
}
