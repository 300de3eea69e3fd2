/*
 * Captures the SMS code, phone token, language, device id and token, and on invoke forwards them
 * to the repository api's verifySmsCode. All five are Strings, so a swapped argument order would
 * still compile.
 */
package app.auth

import tormevan.rider.data.user.VerifySmsCodeResponse

class VerifySmsCodeLambda(
    private val repository: AuthRepository,
    private val code: String,
    private val phoneToken: String,
    private val language: String,
    private val deviceId: String,
    private val token: String
) : suspend () -> VerifySmsCodeResponse {
    override suspend fun invoke(): VerifySmsCodeResponse =
        repository.api.verifySmsCode(code, phoneToken, language, deviceId, token)
}
