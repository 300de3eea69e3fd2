package repository

import app.auth.AuthRepository
import app.auth.FourthSessionStepLambda
import kotlin.coroutines.Continuation

/**
 * What a rejected session does to a promo request: the session ends through the repository,
 * which logs out and sends the rider back to the start. [completion] is the caller's
 * continuation, which the step itself does not need.
 */
class SettingsDividerItem(
    private val repository: AuthRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        FourthSessionStepLambda(repository)()
    }
}
