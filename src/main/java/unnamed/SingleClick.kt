package unnamed

/**
 * Marks a click handler that should run once per tap burst (repeated taps are dropped).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
