package unnamed

/**
 * Marks a click handler that goes through the click aspect.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AopClick
