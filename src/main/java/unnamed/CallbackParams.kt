package unnamed

/**
 * Result handed to a [ValueCallback].
 */
class CallbackParams
