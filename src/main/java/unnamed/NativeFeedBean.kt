package unnamed

/**
 * @param: isDialog 自渲染信息流是否需要弹窗 false-信息流 true：插屏弹窗
 *  @param: module_type 自渲染信息流位置
 * @param: did 当前信息流流所属任务ID 默认为空
 * @param: isRemoveView 信息流是否隐藏 默认true
 */

data class NativeFeedBean(
    val isDialog: Boolean = true,
    val module_type: String,
    val did: String = "",
    val isRemoveView: Boolean? = true,
) {
    /** A feed ad shown in a dialog, at the position [moduleName]. */
    constructor(moduleName: String) : this(true, moduleName)
}
