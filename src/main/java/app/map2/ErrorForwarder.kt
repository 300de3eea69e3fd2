/*
 * Passes any throwable to the sharing view model's error router for network-error handling.
 */
package app.map2

internal class ErrorForwarder(private val viewModel: SharingViewModel) {
    suspend fun forward(throwable: Throwable) {
        viewModel.errorRouter.handleNetworkError(throwable)
    }
}
