/*
 * Sends the flag to api.updateAutoTopUp and returns that call's result.
 */
package app.auth

suspend fun AuthRepository.UpdateBooleanSetting(enabled: Boolean) =
    api.updateAutoTopUp(enabled)
