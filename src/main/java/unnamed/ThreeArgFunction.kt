package unnamed

/**
 * Inputs are contravariant and the result is covariant, so wider-input functions fit.
 */
interface ThreeArgFunction<in P1, in P2, in P3, out R> : Function<R> {
    /** Invokes this function with the specified arguments.  */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
