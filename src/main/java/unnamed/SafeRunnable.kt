package unnamed

/** A task handed to [MainThreadUtils]; subclasses put their work in [run]. */
abstract class SafeRunnable : Runnable
