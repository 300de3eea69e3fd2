/*
 * Invoking this suspend step only calls the repository's logoutAndNotify.
 */
package app.auth

class SixthSessionStepLambda(
    private val repository: AuthRepository
) : suspend () -> Unit {
    override suspend fun invoke() {

        repository.logoutAndNotify()
    }
}
