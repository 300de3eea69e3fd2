/*
 * Holds loaded pages, an optional anchor, config and the leading placeholder count; equality, hash
 * and text form cover all four fields.
 */
package app.paging

import app.render.PagingConfig

class PagingState<K : Any, T : Any>(
    val  pages: List<LoadedPage<K, T>>,
    val  anchorPosition: Int?,
    val  config: PagingConfig,
    val  leadingPlaceholderCount: Int
) {
    // Returns the loaded page closest to the given position, or null when no page holds items.
    fun pageForIndex(index: Int): LoadedPage<K, T>? {
        if (pages.all { it.items.isEmpty() }) return null

        // Shifts past placeholders, then subtracts page sizes until i fits. For sizes [3,4], 2
        // placeholders and index 7, i=5 becomes 2 on page 1.
        var i = index - leadingPlaceholderCount
        var p = 0

        while (p < pages.lastIndex && i > pages[p].items.lastIndex) {
            i -= pages[p].items.size
            p++
        }

        // Negative i means a leading placeholder, giving the first page; indexes past the end stop
        // on the last page.
        if (i < 0) return pages.first()
        return pages[p]
    }

    override fun equals(other: Any?): Boolean =
        other is PagingState<*, *> &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config == other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount

    override fun hashCode(): Int =
        pages.hashCode() + (anchorPosition?.hashCode() ?: 0) + config.hashCode() + leadingPlaceholderCount

    override fun toString(): String =
        "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
            "leadingPlaceholderCount=$leadingPlaceholderCount)"
}
