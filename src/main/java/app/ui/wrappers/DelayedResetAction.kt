/*
 * Sends an alternative-registration event carrying the email, which may be null, then clears
 * isLoading after 300 ms.
 */
package app.ui.wrappers

import kotlinx.coroutines.delay

class DelayedResetAction(private val viewModel: SignUpViewModel) : suspend (String?) -> Unit {
    override suspend operator fun invoke(email: String?) {
        viewModel.eventChannel.send(AlternativeRegistration(email))
        delay(300L)
        viewModel.isLoading.value = false
    }
}
