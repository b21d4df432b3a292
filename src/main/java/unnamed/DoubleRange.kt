/*
 * A file-private Double range with mutable bounds. Every empty range equals every other and hashes
 * to -1.
 */
package unnamed

private class DoubleRange(override var start: Double, override var endInclusive: Double):ClosedRange<Double> {

    override fun equals(other: Any?): Boolean {
        return other is DoubleRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"

    /**
     * A negated <= so that a NaN bound, for which every comparison is false, makes the range
     * empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)
}
