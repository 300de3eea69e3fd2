/*
 * Wraps the view model's repository.loadUser() as a suspend block that returns its result untyped.
 */
package app.dispatch2

class AwaitRepositoryCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.repository.loadUser()
    }
}
