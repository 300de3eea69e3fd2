/*
 * Forwards every item of the view model's smsEventsFlow to navHost, suspending while it collects.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlowSuspend(viewModel: LoginViewModel, navHost: (Any?) -> Unit) {
    viewModel.smsEventsFlow.collect { navHost(it) }
}
