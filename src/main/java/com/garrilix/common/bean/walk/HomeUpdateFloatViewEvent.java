package com.garrilix.common.bean.walk;

/**
 * The home data changed and the floating widget should refresh.
 */
public class HomeUpdateFloatViewEvent {
}
