package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A sequence that can be iterated only once.
 *
 * This class is thread-safe, preventing double iteration in concurrent access scenarios.
 */
class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T>
{
    /**
     * Cleared to null by the first iterator() call, which also drops the reference to the source.
     */
    private val sequenceRef = AtomicReference (sequence)

    /**
     * getAndSet is atomic, so only one caller, even across threads, gets an iterator. Every later
     * call throws IllegalStateException.
     */
    override fun iterator(): Iterator<T> =
            (sequenceRef.getAndSet (null) ?: throw IllegalStateException ("This sequence can be consumed only once.")).iterator()
}
