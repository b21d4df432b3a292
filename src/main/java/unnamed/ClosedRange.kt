package unnamed

/**
 * A range of values of type `T`.
 *
 * Range can be empty — in this case, its start value is greater than the end value.
 *
 * All methods of this interface are safe to call on Ranges that are empty.
 */
public interface ClosedRange<T: Comparable<T>>
{
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range.
     */
    val endInclusive: T

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public operator fun contains (value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty (): Boolean = start > endInclusive
}
