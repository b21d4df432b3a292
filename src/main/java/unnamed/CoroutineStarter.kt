/*
 * Starts or resumes coroutines through their continuation interceptor with cancellable resumption.
 * Any exception thrown while creating or dispatching is handed to the completion continuation
 * instead of being thrown to the caller. The two start functions differ only in that the second
 * takes a receiver for the block and an optional onCancellation callback.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
fun <T> startCoroutine(coroutine: suspend () -> T, completion: Continuation<T>) {
    try {
        // createCoroutineUnintercepted builds the coroutine with completion as its final
        // continuation without running it; intercepted() routes it through the context's
        // interceptor, and resuming with Unit starts the body.
        coroutine.createCoroutineUnintercepted(completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // A failure while starting becomes completion's result rather than an exception at the
        // call site.
        completion.resumeWithException(e)
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> startCoroutineCancellable(
        coroutine: suspend R.() -> T,
        receiver: R, completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Same start sequence as startCoroutine, with receiver bound to the block and
        // onCancellation passed along to resumeCancellableWith.
        coroutine.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Resumes an already created Unit continuation instead of creating one; a failure goes to
 * completion, which need not be the same continuation.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun resumeInterceptedUnit(continuation: Continuation<Unit>, completion: Continuation<*>) {
    try {
        continuation.intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
