package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.AppLogger
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.remote.SNSMessage
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ResponseMappers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DataRepositoryImpl(){

    // Runs when the socket events flow starts collecting.
    private val onSocketEventsStart: suspend FlowCollector<SNSMessage.ServerMessage>.() -> Unit = { restartUpdateJob() }

    private val onSocketEvent: suspend (SNSMessage.ServerMessage) -> Unit = { data: SNSMessage.ServerMessage -> run {
        AppLogger.log("DataRepository", "Socket event ${data.type}: $data")
        when(data) {
            is SNSMessage.ServerMessage.Reload -> {
                // The action id is saved before the reload is launched, so the reload that follows
                // runs after it is stored.
                data.payload?.actionId?.let{ actionStore.save(it) }
                scope.launch(dispatcher) { startDataFlowJob(false, this) }
            }
            is SNSMessage.ServerMessage.ReloadAndRestart -> {
                data.payload?.actionId?.let{ actionStore.save(it) }
                scope.launch(dispatcher) { startDataFlowJob(false, this) }
                // Restarts the periodic update job after a reload so the next periodic reload is
                // timed from this event.
                restartUpdateJob()
            }
            is SNSMessage.ServerMessage.ForcedReload -> {
                data.payload?.actionId?.let{ actionStore.save(it) }
                // Only ForcedReload passes true to startDataFlowJob; Reload and ReloadAndRestart
                // pass false.
                scope.launch(dispatcher) { startDataFlowJob(true, this) }
                restartUpdateJob()
            }
            is SNSMessage.ServerMessage.Restart -> restartUpdateJob()
            is SNSMessage.ServerMessage.Ignored -> Unit
            else -> AppLogger.log("DataRepository", "event dropped")
        }
    } }

    // Periodically reloads the data every two minutes while the scope is active.
    private val manualUpdateLoop: suspend CoroutineScope.() -> Unit = {
        while (isActive) {
            // 120000 ms is two minutes; the delay comes before the first reload, so no reload runs
            // as soon as the loop starts.
            delay(120000L)
            // Stops the loop if the scope was cancelled during the delay, so no reload is launched
            // after cancellation.
            ensureActive()
            AppLogger.log("DataRepository", "Manually updating data")
            // Launched as a child so the loop keeps its two-minute pace and does not wait for the
            // reload to finish.
            launch { startDataFlowJob(false, this) }
        }
    }

    /**
     * The profile argument is not used; the action is loaded again, falling back to tokenSource
     * when applicantId is null.
     */
    private val applicantActionKeeper: suspend (String?, ApplicantProfile) -> ApplicantProfile = { applicantId, profile -> ResponseMappers.mapAction(
        commonRepository.loadApplicantAction(applicantId ?: tokenSource.get())
    ) }

    private val applicantKeeper: suspend (String?, ApplicantProfile) -> ApplicantProfile = { applicantId, profile -> ResponseMappers.mapApplicant(
        commonRepository.loadApplicant(applicantId ?: clientIdSource.get())
    ) }


}
