/*
 * Walks a char progression as int codes, adding step each time and returning each code as a Char
 * until the element equal to last has been returned.
 */
package charrange

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Char`. */
@PublishedApi
internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    private val finalElement: Char = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first.code else finalElement.code

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // For example, 'a' to 'c' with step 1 yields a, b, c; at c, hasNext turns false and any
        // further next() throws.
        if (value == finalElement.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
