/*
 * A file-private open subclass of BaseTask that declares no members of its own.
 */
package unnamed

private open class DefaultTask : BaseTask()
