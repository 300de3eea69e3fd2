package app.dispatch2

/**
 * The user could not be reloaded after the alternative registration: the spinner stops.
 */
class RefreshFailureCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.loading.value = false
    }
}
