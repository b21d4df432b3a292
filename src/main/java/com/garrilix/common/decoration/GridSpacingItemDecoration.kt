package com.garrilix.common.decoration

/**
 * Gaps of [spacing] px between the cells of a [spanCount]-column grid, the same between columns
 * and rows; with [includeEdge] the outer edges get them too.
 */
class GridSpacingItemDecoration(
    spanCount: Int,
    spacing: Int,
    includeEdge: Boolean
) : com.garrilix.common.widget.GridSpacingItemDecoration(spanCount, spacing, spacing, includeEdge)
