package unnamed

/**
 * A sequence that returns the values from the underlying [sequence] that are results of the [transformer] function.
 */
class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: Function1<T, R>) : Sequence<R> {
    /**
     * Each iterator() call starts a fresh pass over the underlying sequence.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            // transformer runs lazily, once per next(). hasNext never invokes it.
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
