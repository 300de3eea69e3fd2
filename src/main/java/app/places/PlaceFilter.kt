package app.places

/**
 * A filter on place types: the [types] that a place may have (compared without case), and the
 * Places [apiKey] that searching with the filter needs.
 */
data class PlaceFilter(
    val types: List<String>?,
    val apiKey: String?,
)
