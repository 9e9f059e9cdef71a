/*
 * Yields start, start + step and so on, stopping after it returns a value equal to end.
 */
package ranges

/**
 * An iterator over a progression of values of type `Int`.
 */
class IntProgression(start: Int, val end: Int, val step: Int) : IntIterator() {

    /**
     * Empty when start lies past end in the step's direction, e.g. (5, 1, 1).
     */
    var hasMore = if (step > 0) start <= end else start >= end
    var next = if (hasMore) start else end

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasMore
}
