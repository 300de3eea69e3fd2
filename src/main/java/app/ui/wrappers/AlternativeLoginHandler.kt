/*
 * Handles the server's answer to an alternative login check. When the answer says registration is
 * still required, the token goes straight to onSuccess. Otherwise the token is saved as the access
 * token through the dispatch's preferences, and the user is loaded in scope, with UserCallback
 * running onUser after a load and onError passed as the error handler.
 */
package app.ui.wrappers

import app.coroutines.CoroutineUtils
import dispatch.DispatchChannel as AlternativeLoginDispatch
import app.preferences.AppPreferencesRepository
import tormevan.rider.data.user.VerifyAlternativeLoginResponse
import kotlinx.coroutines.CoroutineScope

class AlternativeLoginHandler(
    private val onSuccess: suspend (String) -> Unit,
    private val alternativeLogin: AlternativeLoginDispatch,
    private val scope: CoroutineScope,
    private val onError: suspend (Throwable) -> Unit,
    private val onUser: suspend () -> Unit
) {
    suspend fun invoke(response: VerifyAlternativeLoginResponse) {
        val token: String = response.token

        if (response.requiresRegistration) {
            onSuccess(token)
        } else {
            val loginUseCase: AppPreferencesRepository = alternativeLogin.preferences

            loginUseCase.saveAccessToken(token)

            CoroutineUtils.launchRequest(
                scope,
                { alternativeLogin.loadUser() },
                UserCallback(onUser),
                onError
            )
        }
    }
}
