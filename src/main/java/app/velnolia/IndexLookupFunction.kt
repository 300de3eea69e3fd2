package app.velnolia

/**
 * Every kind does the same lookup, so kind does not change the result.
 */
class IndexLookupFunction(
    private val items: List<Any?>,
    private val kind: Int
) : (Number) -> Any? {

    // Reads the item at the index; no content type is given, so null is returned
    override fun invoke(index: Number): Any? {
        // The lookup still runs, so an index outside items throws IndexOutOfBoundsException even
        // though the item is not used.
        when (kind) {
            0 -> items[index.toInt()]
            1 -> items[index.toInt()]
            2 -> items[index.toInt()]
            3 -> items[index.toInt()]
            4 -> items[index.toInt()]
            5 -> items[index.toInt()]
            6 -> items[index.toInt()]
            7 -> items[index.toInt()]
            else -> items[index.toInt()]
        }
        return null
    }
}
