package com.garrilix.common.bean.walk;

/**
 * The sign-in task of the home header; the home views pass it to the sign-in flow.
 */
public class HomeSignTask {
}
