/*
 * Defines a plain enum with no fields. GoldAddEvent carries one value of it to tag each grant.
 */
package com.garrilix.common.event

/**
 * Where a gold grant shown by the home gold animation came from: the new-user red packet, its
 * doubled variant, or the home "collect all" action.
 */
enum class GoldSource {
    NEWER_RED,
    NEWER_DOUBLE_RED,
    HOME_ALL
}
