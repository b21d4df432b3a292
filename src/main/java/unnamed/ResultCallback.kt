/*
 * Declares a callback with argument-free success and error notifications.
 */
package unnamed

interface ResultCallback {
    fun onSuccess()
    fun onError()
}
