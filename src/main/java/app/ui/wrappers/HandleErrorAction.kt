/*
 * Routes any non-null throwable to the network error handler, then clears loadingFlag even when it
 * is null.
 */
package app.ui.wrappers

class HandleErrorAction(private val viewModel: SignUpViewModel) : suspend (Throwable?) -> Unit {
    override suspend operator fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            viewModel.errorRouter.handleNetworkError(throwable)
        }
        viewModel.loadingFlag.value = false
    }
}
