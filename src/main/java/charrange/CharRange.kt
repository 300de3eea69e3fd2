package charrange

public class CharRange(override val start: Char, override val endInclusive: Char) : ClosedRange<Char> {

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())
    }

    public override fun isEmpty(): Boolean = start > endInclusive

    /**
     * An empty range contains nothing, since no value is both at least start and at most a smaller
     * end.
     */
    public override fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    override fun toString(): String = "$start..$endInclusive"
}
