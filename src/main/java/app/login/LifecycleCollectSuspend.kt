package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.lifecycleCollectSuspend(
    viewModel: LoginViewModel,
    navHost: (Any?) -> Unit,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectFlowSuspend(viewModel, navHost)
}
