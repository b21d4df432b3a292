package unnamed

/**
 * Posted when the red envelope rain falling page is closed.
 */
class RedRainCloseEvent
