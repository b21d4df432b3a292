/*
 * Passes touches to the list only while block is true; with block set false, dispatch returns
 * false and every touch is ignored.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs){

    private var block = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return block && super.dispatchTouchEvent(ev)
    }

    fun setBlock(block: Boolean) {
        this.block = block
    }

}
