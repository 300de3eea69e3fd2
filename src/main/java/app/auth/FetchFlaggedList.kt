/*
 * Asks api.fetchItems for items by flagged state only, so its other filters stay at their
 * defaults.
 */
package app.auth

suspend fun AuthRepository.FetchFlaggedList(flagged: Boolean) =
    api.fetchItems(flagged = flagged)
