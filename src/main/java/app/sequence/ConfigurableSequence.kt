/*
 * Pairs a source with a function. The mode chooses the iterator: 0 gives TransformIterator, 1 (the
 * secondary constructor's default) gives SequenceIterator's take-while mode, and any other value
 * gives PredicateIterator.
 */
package app.sequence

import app.filtering.PredicateIterator
import app.iteration.TransformIterator

class ConfigurableSequence(
    val mode: Int,
    val source: Any?,
    val function: (Any?) -> Any?
) : Sequence<Any?> {

    constructor(source: Sequence<Any?>, function: (Any?) -> Any?) : this(1, source, function)

    override fun iterator(): Iterator<Any?> {
        val m = mode

        if (m == 0) return TransformIterator(this)

        if (m != 1) return PredicateIterator(this)

        return SequenceIterator(this)
    }
}
