package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import auth.AuthViewModel
import app.auth.sms.ResultCode

class LifecycleFlowJob(
    private val viewModel: AuthViewModel,
    private val lifecycle: Lifecycle,
    private val receiver: suspend (ResultCode) -> Unit,
) {
    suspend fun run() {
        // Events arriving while below STARTED are not delivered during that time; collection
        // resumes when the lifecycle returns to STARTED.
        viewModel.eventFlow
            .flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .collect { resultCode ->
                receiver(resultCode)
            }
    }
}
