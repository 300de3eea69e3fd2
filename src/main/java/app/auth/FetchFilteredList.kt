/*
 * Passes both nullable filters unchanged to api.fetchItems, which leaves its other parameters
 * defaulted.
 */
package app.auth

suspend fun AuthRepository.FetchFilteredList(query: String?, sortOrder: String?) =
    api.fetchItems(query = query, sortOrder = sortOrder)
