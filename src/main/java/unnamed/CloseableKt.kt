/*
 * Closes a nullable Closeable; with a pending cause, any failure while closing is added to that
 * cause as suppressed rather than thrown.
 */
package unnamed

import java.io.Closeable

fun Closeable?.closeFinally(cause : Throwable?){

    if(this == null)
        return
    if(cause == null){
        close()
    }else{

        try {
            close()
        }catch (closeException : Throwable){
            cause.addSuppressed(closeException)
        }
    }
}
