/*
 * A single no-argument hook; each implementer decides what open does.
 */
package unnamed

/**
 * 打开操作的回调接口
 */
interface Openable {
    fun open()
}
