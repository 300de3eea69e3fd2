/*
 * Wraps the code in a request body and returns api.verifyAlternativeLogin's result directly.
 */
package app.auth

import tormevan.rider.data.user.VerifyAlternativeLoginBody

suspend fun AuthRepository.VerifyAlternativeLogin(verificationCode: String) =
    api.verifyAlternativeLogin(VerifyAlternativeLoginBody(verificationCode))
