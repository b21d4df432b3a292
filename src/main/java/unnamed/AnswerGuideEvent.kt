package unnamed

/**
 * Shows (true) or ends (false) the idiom quiz guide.
 */
class AnswerGuideEvent(val show: Boolean)
