/*
 * Defines an inclusive character range with step 1 on top of CharProgression. The file-level
 * suppression lets it reach CharProgression's internal constructor. Any range whose first is after
 * its last is empty, and all empty ranges are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first

    override val endInclusive: Char get() = last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, matching equals. Otherwise, for example, 'a'..'c' hashes to
     * 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        public val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
