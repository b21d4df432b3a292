package unnamed

/** Reads the user's gold balance that preferences keep as text. */
object MoneyUtils {
    /** The whole amount in [money]; empty or unreadable text gives 0. */
    @JvmStatic
    fun parseMoney(money: String?): Int = NumberUtils.parseInt(money)
}
