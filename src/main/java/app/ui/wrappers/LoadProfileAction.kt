/*
 * Verifies an alternative login through a CachedFetcher on Dispatchers.IO and returns its flow's
 * first emission, untyped; GoogleSignInAction passes its ID token as the email.
 */
package app.ui.wrappers

import app.auth.FirstSessionStepLambda
import app.auth.VerifyAlternativeLogin
import dispatch.DispatchChannel as ActionDispatcher
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.first

class LoadProfileAction(private val service: ActionDispatcher, private val email: String) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val sessionManager = this.service.sessionManager
        // first() throws if the flow completes without emitting.
        return CachedFetcher(
            { sessionManager.VerifyAlternativeLogin(this.email) },
            kotlinx.coroutines.Dispatchers.IO,
            null,
            FirstSessionStepLambda(sessionManager)
        )
            .flow
            .first()
    }
}
