/*
 * Suspend action that updates the profile through the repository, pairing the given value with the
 * state's name.
 */
package app.profile

internal class LoadMoreCredits(
    private val viewModel: ProfileViewModel,
    private val value: String,
    private val state: ProfileViewState,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.repository.updateProfile(value, state.name)
}
