/*
 * Overrides the standard library's internal PlatformImplementations so that addSuppressed
 * delegates directly to Throwable.addSuppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

open class SuppressAddingHelper : kotlin.internal.PlatformImplementations() {
    override fun addSuppressed(cause : Throwable, exception : Throwable){
        cause.addSuppressed(exception)
    }
}
