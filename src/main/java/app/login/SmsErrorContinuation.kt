package app.login

/**
 * Reports the failure when there is one; loading always ends.
 */
suspend fun smsError(viewModel: LoginViewModel, error: Throwable?) {
    if (error != null) {
        viewModel.errorReporter.handleNetworkError(error)
    }
    viewModel.loadingState.value = false
}
