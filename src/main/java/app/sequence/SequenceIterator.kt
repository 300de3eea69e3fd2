/*
 * Implements three lazy iterators in one class, with the behaviour selected by the constructor.
 * Each mode looks at most one step ahead into nextValue and records readiness in state, so hasNext
 * can be called repeatedly without consuming the source. next hands out the buffered element and
 * resets state so the following call computes afresh. In the flattening mode nextValue holds the
 * current inner iterator instead of an element.
 */
package app.sequence

// Modes: 0 filters the source, 1 flattens it, 2 yields elements while the function returns true.
// States: -1 not yet computed, 0 exhausted (mode 1: needs advancing), 1 element ready, 2 exhausted (mode 1 only).
class SequenceIterator private constructor(
    val mode: Int,
    val source: Any,
    val iterator: Iterator<Any?>,
    var state: Int
) : Iterator<Any?> {
    /**
     * Cleared after each element is handed out, so the iterator does not keep a reference to it.
     */
    var nextValue: Any? = null

    constructor(sequence: FilteringSequence) : this(0, sequence, sequence.source.iterator(), -1)

    constructor(sequence: FlatteningSequence) : this(1, sequence, sequence.source.iterator(), 0)

    constructor(sequence: ConfigurableSequence) : this(2, sequence, (sequence.source as Sequence<Any?>).iterator(), -1)

    /**
     * Skips items until the predicate result equals sendWhen. With sendWhen false, only items
     * failing the predicate are kept.
     */
    fun computeNext() {
        while (true) {
            val sourceIterator = iterator
            if (!sourceIterator.hasNext()) break
            val item = sourceIterator.next()
            val filtering = source as FilteringSequence
            val matches = filtering.predicate(item) as Boolean
            if (matches == filtering.sendWhen) {
                nextValue = item
                state = 1
                return
            }
        }
        state = 0
    }

    /**
     * Checks just one item: the first failure sets state 0, which is never reset, so iteration
     * ends. With source 1, 2, 5, 3 and x < 4 it yields 1 and 2.
     */
    fun computeNextFromSource() {
        val sourceIterator = iterator
        if (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            if ((source as ConfigurableSequence).function(item) as Boolean) {
                state = 1
                nextValue = item
                return
            }
        }
        state = 0
    }

    /**
     * Keeps the current inner iterator while it has elements and skips iterables that turn out
     * empty. State 2 is final.
     */
    fun advanceToNextIterable(): Boolean {
        val current = nextValue as Iterator<Any?>?
        if (current != null && current.hasNext()) {
            state = 1
            return true
        }
        while (true) {
            val sourceIterator = iterator
            if (!sourceIterator.hasNext()) break
            val item = sourceIterator.next()
            val flattening = source as FlatteningSequence
            val next = (flattening.transformer(item) as Iterable<Any?>).iterator()
            if (next.hasNext()) {
                nextValue = next
                state = 1
                return true
            }
        }
        state = 2
        nextValue = null
        return false
    }

    override fun hasNext(): Boolean {
        val currentMode: Int = mode

        if (currentMode != 0) {
            if (currentMode != 1) {
                if (state == -1) computeNextFromSource()
                return state == 1
            }
            if (state == 1) {
                return true
            }
            if (state == 2) {
                return false
            }
            return advanceToNextIterable()
        }

        if (state == -1) computeNext()

        return state == 1
    }

    override fun next(): Any? {
        val currentMode: Int = mode

        if (currentMode != 0) {
            if (currentMode != 1) {
                if (state == -1) computeNextFromSource()
                if (state == 0) throw NoSuchElementException()
                val result = nextValue
                nextValue = null
                state = -1
                return result
            }

            val currentState = state
            if (currentState == 2) throw NoSuchElementException()

            // State 0 after a previous next means the inner iterator may be drained, so the
            // iterator must move on first.
            if (currentState == 0 && !advanceToNextIterable()) throw NoSuchElementException()

            // Forces the following call to recheck the inner iterator rather than trust it.
            state = 0

            return (nextValue as Iterator<Any?>).next()
        }

        if (state == -1) computeNext()

        if (state == 0) throw NoSuchElementException()

        val result = nextValue
        nextValue = null
        state = -1
        return result
    }
}
