/*
 * Styles parts of a SpannableStringBuilder by their text. Each target string is found in the
 * content and given its own color or absolute-size span, and targets that do not occur are
 * skipped.
 */
package com.garrilix.common.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.garrilix.common.app.CommonApp

import unnamed.dp

object SpannableUtils {

    /**
     * @param target 指定文本
     */
    fun setColorSpans(content: SpannableStringBuilder, @ColorRes id:Int, vararg target:String){
        // A new span object is made for each target, because setting the same span object again
        // moves it rather than adding a second range.
        target.forEach { str ->
            applySpan(str, content, ForegroundColorSpan(ContextCompat.getColor(CommonApp.mApp,id)))
        }
    }

    /**
     * @param target 指定文本
     * @param size 单位 dp
     */
    fun setSizeSpans(content: SpannableStringBuilder, size:Int, vararg target:String){
        target.forEach { str ->
            applySpan(str, content, AbsoluteSizeSpan(size.dp))
        }
    }

    /** [setSizeSpans] under the name the mine page uses. */
    fun EdText(content: SpannableStringBuilder, size: Int, vararg target: String) = setSizeSpans(content, size, *target)

    /** [setColorSpans] under the name the mine page uses. */
    fun PartTextColor(content: SpannableStringBuilder, @ColorRes id: Int, vararg target: String) = setColorSpans(content, id, *target)

    /**
     * 给指定的文字添加样式
     */
    fun applySpan(target:String, content: SpannableStringBuilder, span: Any) {
        // indexOf finds only the first occurrence, so repeated words are styled once. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range is styled and text
        // inserted at the end is not.
        val index = content.toString().indexOf(target)
        if (index != -1) {
            content.setSpan(
                span,
                index,
                index + target.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
