/*
 * Suspend action returning the auth repository's loaded user, untyped.
 */
package app.ui.wrappers

class FetchTokenAction(private val viewModel: SignUpViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return viewModel.authRepository.loadUser()
    }
}
