package unnamed

/**
 * Marks a click handler whose click plays the click sound ([VoiceClickAspect.aroundSoundEffect]).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SoundEffect
