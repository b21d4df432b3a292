package unnamed

/**
 * Parameters of the lucky red packet flow handed to [LuckyRedPresenter].
 */
class LuckyRedParams
