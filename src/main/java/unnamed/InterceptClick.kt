package unnamed

/**
 * Marks a click handler whose click the click aspect may intercept.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class InterceptClick
