/*
 * Kotlin and Java lambdas both convert to it; it is called as action().
 */
package unnamed

/**
 * An action without arguments that yields a value: a click or dismiss handler
 * (`ActionCallback2<Unit>`), or a provider of a shared instance.
 */
fun interface ActionCallback2<R> {
    operator fun invoke(): R
}
