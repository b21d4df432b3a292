package unnamed

/**
 * Supplies a TreeNode on demand through its single get method.
 */
interface SourceProvider {
    fun get(): TreeNode
}
