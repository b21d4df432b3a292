/*
 * Base for nodes that expose their child nodes as a list.
 */
package unnamed

//数据结构
abstract class TreeNode {
    abstract fun getChildren(): List<TreeNode>

}
