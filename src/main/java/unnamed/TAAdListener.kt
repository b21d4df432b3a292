package unnamed

/** The TuiA ad view's name for [AdListener2]. */
interface TAAdListener : AdListener2
