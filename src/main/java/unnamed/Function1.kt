package unnamed

/**
 * The input is contravariant and the result covariant, so wider-input functions fit.
 */
fun interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument.  */
    operator fun invoke(p1: P1): R
}
