package app.taxi3

import tormevan.rider.data.taxi.PlaceSuggestion
import tormevan.rider.data.taxi.PlaceSuggestionsResponse

/**
 * The search of the where-to-go screen for [query]: the query with the places found for it, so
 * that a result can be matched to the query it answers.
 */
class FilteredPlacesLoader(
    private val viewModel: TaxiWhereToGoViewModel,
    private val query: String,
) {
    suspend operator fun invoke(): Pair<String, List<PlaceSuggestion>> =
        query to (LocationFetchCall(viewModel, query)() as PlaceSuggestionsResponse).places
}
