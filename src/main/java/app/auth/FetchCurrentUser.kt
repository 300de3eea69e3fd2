/*
 * Returns api.getUser's result directly, with no mapping or caching here.
 */
package app.auth

suspend fun AuthRepository.FetchCurrentUser() =
    api.getUser()
