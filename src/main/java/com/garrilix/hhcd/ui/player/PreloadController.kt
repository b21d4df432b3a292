/*
 * Tracks the selected list position, judges scroll speed from the gaps between selections, and
 * emits preload offsets one at a time through LiveData, walking indexes in order until
 * resetSequence starts over.
 */
package com.garrilix.hhcd.ui.player

import androidx.lifecycle.MutableLiveData
import kotlin.math.abs

class PreloadController(
    // 是否启用预加载
    var isEnabled: Boolean = false,
    val preloadingIndex: MutableLiveData<Int> = MutableLiveData(0),
    val onSelectChange: MutableLiveData<Int> = MutableLiveData(0),
) {

    var startIndex = 0

    // 停留策略
    var maxStopIndex = 0

    var currentIndex = 0

    var delayMs = 800L

    var isFastScroll = false

    // 触控时间
    private var previousTouchTime = 0L

    private var lastTouchTime = 0L

    // 快速滑动判定
    private val switchThresholdMs = 400L

    // 预加载序列分级
    var indexes:Array<Int> = arrayOf(1)
        set(value) {
            field = value
            startIndex = field.firstOrNull() ?: 0
            maxStopIndex = field.lastOrNull() ?: 0
        }

    // 预加载序列索引
    private var sequenceIndex = 0

    /**
     * 停留策略实现
     * */
    fun onIndexSelected(index:Int) {

        previousTouchTime = lastTouchTime

        lastTouchTime = System.currentTimeMillis()

        // Elapsed time is divided by distance plus one: 600 ms from 2 to 3 gives 300 ≤ 400, so the
        // scroll is fast and the delay 1500 ms; the first call counts as slow.
        isFastScroll = (lastTouchTime - previousTouchTime) /
                (abs(currentIndex - index) + 1) <= switchThresholdMs

        delayMs = if (isFastScroll) {
            1500L
        } else 800L

        currentIndex = index
    }

    fun resetSequence() {
        sequenceIndex = 0
        // 顺序预加载
        preloadNext()
    }

    fun isPreloaded(index:Int):Boolean {
        // With the default offsets [1], only the current index and the next one count.
        return index == currentIndex || index - currentIndex in indexes
    }

    /**
     * 按预加载序列依次发出下一个预加载索引
     * */
    fun preloadNext() {

        // The counter keeps rising past the end, so nothing more is emitted until resetSequence.
        indexes.getOrNull(sequenceIndex++)?.let {
            preloadingIndex.value = it
        }
    }

}
