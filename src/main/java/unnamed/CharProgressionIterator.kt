/*
 * Yields the characters from first to last, moving by step each time, upward when step is positive
 * and downward otherwise, and stops after yielding the last character.
 */
package unnamed

import java.util.NoSuchElementException

internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = last.code
    /**
     * The range is empty when it runs against the step's direction, e.g. 'c' to 'a' with step 1.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    /**
     * When empty, next starts at finalElement, so the first nextChar call goes straight to the
     * throw branch.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching finalElement yields it once and clears hasNext; with 'a' to 'c' and step 1 the
        // calls return a, b, c, and a fourth call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
