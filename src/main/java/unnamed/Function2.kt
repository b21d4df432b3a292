package unnamed

/**
 * A two-argument callback. The inputs are contravariant and the result covariant, as in
 * [Function1], so wider-input functions fit.
 */
fun interface Function2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2): R
}
