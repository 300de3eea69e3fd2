package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.util.ScopedViewModel as AuthViewModel
import app.auth.sms.ResultCode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowJob(
    private val viewModel: AuthViewModel,
    private val lifecycle: Lifecycle,
    private val receiver: suspend (ResultCode) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form that compiled callers build the effect's block with: the trailing completion is
     * the one that a new block starts without.
     */
    constructor(viewModel: AuthViewModel, lifecycle: Lifecycle, receiver: suspend (ResultCode) -> Unit, completion: Continuation<*>?) : this(viewModel, lifecycle, receiver)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Events arriving while below STARTED are not delivered during that time; collection
        // resumes when the lifecycle returns to STARTED.
        viewModel.eventFlow
            .flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .collect { resultCode ->
                receiver(resultCode as ResultCode)
            }
    }
}
