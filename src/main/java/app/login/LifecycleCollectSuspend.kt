package app.login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.lifecycleCollectSuspend(
    viewModel: LoginViewModel,
    navHost: (Any?) -> Unit,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectFlowSuspend(viewModel, navHost)
}

/**
 * The login screen's effect: while [lifecycle] is started, each event of [viewModel] goes to
 * [navHost]; the compiled callers pass no continuation (null).
 */
class LifecycleCollectSuspend(
    val lifecycle: Lifecycle,
    val viewModel: LoginViewModel,
    val navHost: (Any?) -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlowSuspend(viewModel, navHost)
    }
}
