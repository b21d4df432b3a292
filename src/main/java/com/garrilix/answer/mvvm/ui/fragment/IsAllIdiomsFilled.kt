/*
 * Returns true only when gridList is non-empty and every blank grid's idiom is non-empty and
 * equals its rightKey; a grid list with no blanks gives true.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal fun AnswerQYFragment.isAllIdiomsFilled(): Boolean {
    if (gridList.isEmpty()) return false
    val spaceGrids = gridList.filter { it.isSpace }
    val correctGrids = spaceGrids.filter { it.idiom.isNotEmpty() && it.idiom == it.rightKey }
    return spaceGrids.size == correctGrids.size
}
