package com.garrilix.common.bean.walk;

/**
 * Opens the zero-threshold money withdraw flow of the home screen.
 */
public class MoneyWithDrawEvent {
}
