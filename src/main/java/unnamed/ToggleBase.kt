/*
 * Abstract TreeNode subclass that adds an enabled flag, true by default, with a plain getter and
 * setter.
 */
package unnamed

abstract class ToggleBase: TreeNode() {
    private var enabled = true
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
}
