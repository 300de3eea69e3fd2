/*
 * Handles the server's answer to registration. On success it logs the event and starts a second
 * request that loads the user, and ClearUserLambda and RefreshFailureCoroutine handle that
 * request's outcome. On an error it either queues an event for the screen or only stops the
 * loading spinner.
 */
package app.dispatch2

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.auth.RegisterResponse
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.user.RegisterResponseError
import tormevan.rider.data.user.RegisterResponseSuccess

class RegisterResultCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
) : suspend (RegisterResponse) -> Unit {
    override suspend fun invoke(result: RegisterResponse) {
        when (result) {
            is RegisterResponseSuccess -> {
                viewModel.analytics.logEvent("USER_REGISTERED")
                viewModel.navigator.launchRequest(
                    scope = viewModel.viewModelScope,
                    block = AwaitRepositoryCoroutine(viewModel),
                    onSuccess = ClearUserLambda(viewModel, null) as suspend (Any?) -> Unit,
                    onError = RefreshFailureCoroutine(viewModel)
                )
            }
            is RegisterResponseError -> {
                val error = result.message
                // A null message means no dialog. The flag then chooses between hiding the spinner
                // and sending ClearPhoneTokenSession, and in the second case loading stays as it
                // was.
                if (error == null) {
                    if (!result.clearPhoneTokenSession) {
                        viewModel.loading.value = false
                    } else {
                        viewModel.events.send(ClearPhoneTokenSession)
                    }
                    return
                }
                val navigateToApiErrorDialog = NavigateToApiErrorDialog(
                    args = DialogArgs(error),
                    navOptions = navOptions { launchSingleTop = true },
                )
                viewModel.events.send(navigateToApiErrorDialog)
                // Loading is reset only after the dialog event is queued, so the spinner stays on
                // if send suspends on a full buffer.
                viewModel.loading.value = false
            }
        }
    }
}
