package com.garrilix.common.decoration

/**
 * Gaps of [spacing] px between the items of a one-column list (rows), [horizontalSpacing] px at
 * the sides; with [includeEdge] the list's top and bottom get the row gap too.
 */
class LinearSpacingItemDecoration(
    spacing: Int,
    horizontalSpacing: Int,
    includeEdge: Boolean
) : com.garrilix.common.widget.GridSpacingItemDecoration(1, horizontalSpacing, spacing, includeEdge)
