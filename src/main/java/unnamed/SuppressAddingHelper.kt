package unnamed

open class SuppressAddingHelper : ThrowableHelper() {
    /**
     * The exception is attached to the cause instead of being thrown.
     */
    override fun addSuppressed(cause : Throwable, exception : Throwable){
        cause.addSuppressed(exception)
    }
}
