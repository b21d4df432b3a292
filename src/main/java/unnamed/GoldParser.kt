package unnamed

/** Reads the gold amount of a reward answer, which the server sends as a number or as text. */
object GoldParser {
    /** The whole gold amount in [gold] ("30", "30.0"); empty or unreadable text gives 0. */
    @JvmStatic
    fun parse(gold: String?): Int = NumberUtils.parseInt(gold)
}
