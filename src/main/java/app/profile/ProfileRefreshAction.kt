package app.profile

import kotlin.coroutines.Continuation

internal class ProfileRefreshAction(private val viewModel: ProfileViewModel) : suspend () -> Any? {
    // The caller's completion; the launched coroutine brings its own.
    constructor(viewModel: ProfileViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Reloads the user through the repository and returns whatever loadUser yields.
     */
    override suspend fun invoke(): Any? =
        viewModel.repository.loadUser()
}
