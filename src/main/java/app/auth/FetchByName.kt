/*
 * Queries api.fetchItems by name alone, so its other parameters keep their defaults.
 */
package app.auth

suspend fun AuthRepository.FetchByName(name: String) =
    api.fetchItems(name = name)
