/*
 * Forwards key, value and scope in order as api.submitPromoCode's three arguments.
 */
package app.auth

suspend fun AuthRepository.SubmitKeyValue(
    key: String,
    value: String,
    scope: String,
) = api.submitPromoCode(key, value, scope)
