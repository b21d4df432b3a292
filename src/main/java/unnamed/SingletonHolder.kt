/*
 * Double-checked locking: once set, the volatile instance is read without a lock, and only the
 * earliest callers lock this holder, where the second check makes creator run at most once.
 */
package unnamed

/**
 * Base for a companion object that creates its class's single instance on first use.
 */
open class SingletonHolder<T>(creator: () -> T) {
    private var creator: (() -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        instance?.let { return it }
        return synchronized(this) {
            val existing = instance
            if (existing != null) {
                existing
            } else {
                // creator is non-null here, since it is cleared only in this locked branch, right
                // after instance is set.
                val created = creator!!.invoke()
                instance = created
                // The creator is dropped after use so whatever it captured can be released.
                creator = null
                created
            }
        }
    }
}
