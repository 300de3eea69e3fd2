/*
 * Invoking this suspend function calls the repository api's deleteUser and returns Unit.
 */
package app.auth

class DeleteUserLambda(
    private val repository: AuthRepository
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.api.deleteUser()
    }
}
