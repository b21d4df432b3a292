package unnamed

/** Reads the gold count that preferences keep as text. */
object NumberParser {
    /**
     * [text] read as a whole number (see [NumberUtils.parseInt]); the gold beans hold it as an Int,
     * so the result is one.
     */
    @JvmStatic
    fun parseLong(text: String?): Int = NumberUtils.parseInt(text)
}
