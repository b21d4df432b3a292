package com.garrilix.common.event;

/**
 * A withdrawal succeeded.
 */
public class WithdrawSuccessEvent {
}
