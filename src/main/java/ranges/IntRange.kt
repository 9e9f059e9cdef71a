package ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int) : Progression(start, endInclusive, 1) {

    companion object
    {
        val EMPTY: IntRange = IntRange(1, 0)
    }
    /**
     * Checks if the specified [value] belongs to this range.
     */
    fun contains(value: Int): Boolean = value >= start && value <= end

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                start == other.start && end == other.end)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start + end

    override fun isEmpty(): Boolean = start > end

    override fun toString(): String = "$start..$end"
}
