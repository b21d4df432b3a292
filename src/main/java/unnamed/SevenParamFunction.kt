/*
 * Declares a seven-parameter function type returning R, adding no members of its own.
 */
package unnamed

interface SevenParamFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
