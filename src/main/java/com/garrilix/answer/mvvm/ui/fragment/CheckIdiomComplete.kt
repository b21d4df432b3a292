/*
 * Checks each of the fragment's idioms in list order and adds one to progressOffset for each
 * finished idiom. Unfinished idioms are checked on Default. When one becomes complete, its grids
 * are marked complete in gridList and their ids are queued in animPositions. The first empty blank
 * grid is then selected, and the adapter is refreshed on Main. After the loop, the completion
 * animation runs on Main if any ids were queued.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.checkIdiomComplete(fragment: AnswerQYFragment): Boolean {
    val idiomList = fragment.idiomList
    // A null or empty list counts as done and returns true without touching progress or the UI.
    if (idiomList.isNullOrEmpty()) return true
    idiomList.forEach { charsBean ->
        if (charsBean.isComplete) {
            fragment.progressOffset++
        } else {
            val gs = charsBean.grids
            // Waiting at once on each async keeps the checks sequential, one idiom at a time.
            charsBean.isComplete = async(Dispatchers.Default) {
                isGridsFilledCorrectly(gs)
            }.await()
            if (charsBean.isComplete) {
                fragment.progressOffset++
                if (fragment.gridList.isNotEmpty()) {
                    fragment.gridList.forEach { grid ->
                        gs.forEach { g -> if (g.id == grid.id) {
                            grid.isComplete = true
                            grid.showAnim = false
                            fragment.animPositions.add(grid.id)
                        } }
                    }
                }
            }
            // Select the first empty blank grid; index ends at its position
            var index = 0
            run {
                fragment.gridList.forEach { itemBean ->
                    if (itemBean.isSpace && TextUtils.isEmpty(itemBean.idiom)) {
                        itemBean.select = true
                        fragment.selectedGrid = itemBean
                        // If no blank grid is empty, nothing is selected and index ends equal to
                        // gridList.size.
                        return@run
                    }
                    index += 1
                }
            }
            withContext(Dispatchers.Main) {
                fragment.updateIdiomAfterCheck(charsBean, Ref.IntRef().apply { element = index })
            }
        }
    }
    withContext(Dispatchers.Main) { fragment.playCompleteAnimIfNeeded() }
    return true
}
