package com.garrilix.common.bean.walk;

/**
 * A wallet withdrawal succeeded (the lower-case name is the original's).
 */
public class withDrawSuccessEvent {
}
