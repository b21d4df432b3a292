/*
 * Tells whether one idiom's blank grids are all non-empty and equal to their rightKey. A list with
 * no blank grids gives false, unlike isAllIdiomsFilled.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

internal fun isGridsFilledCorrectly(grids: List<IdiomCharsBean.GridsBean>): Boolean {
    val spaceGrids = grids.filter { it.isSpace }
    if (spaceGrids.isEmpty()) return false
    val correctGrids = spaceGrids.filter { it.idiom.isNotEmpty() && it.idiom == it.rightKey }
    return spaceGrids.size == correctGrids.size
}
