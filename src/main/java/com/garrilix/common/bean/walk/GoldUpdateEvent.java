package com.garrilix.common.bean.walk;

/**
 * The user's gold changed; listeners read the new balance from the stored preference.
 */
public class GoldUpdateEvent {
}
