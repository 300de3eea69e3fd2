package app.dispatch2

/**
 * The user reloaded after the alternative registration: the registration is finished and the
 * screen moves on.
 */
class RefreshSuccessCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(user: Any?) {
        viewModel.events.send(AlternativeRegistrationFinished)
    }
}
