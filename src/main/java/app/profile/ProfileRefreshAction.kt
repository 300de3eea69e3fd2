package app.profile

internal class RetryAction(private val viewModel: ProfileViewModel) : suspend () -> Any? {
    /**
     * Reloads the user through the repository and returns whatever loadUser yields.
     */
    override suspend fun invoke(): Any? =
        viewModel.repository.loadUser()
}
