/*
 * Lets list items report a multi-type item code derived only from whether they are headers.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 用于多类型表示的表头Item
 */
interface HeaderItem : MultiItemEntity {
    fun isHeader():Boolean

    //表头返回 -99，普通项返回 -100
    override val itemType: Int
        get() = if (isHeader()) -99 else -100

    companion object
}
