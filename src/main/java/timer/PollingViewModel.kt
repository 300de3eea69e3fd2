/*
 * Shows a countdown while it waits for a payment and exposes the progress as a single
 * TimerSnapshot flow. Init works out the time left, launches a ticker, a poller and a coordinator
 * that all write into state, and starts a watcher. When the status becomes Success or Failed, the
 * watcher cancels the JobHolder job, waits, and sets the final status. cancel marks the snapshot
 * Canceled and drops the job.
 */
package timer

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.StripeIntent
import Ih.c_2
import polling.JobHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Показывает обратный отсчёт ожидания платежа и запрашивает его итоговый статус.
 */
internal class PollingViewModel(
    private val config: TimerConfig,
    private val jobHolder: JobHolder,
    dataHolder: DataHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val state = MutableStateFlow(
        TimerSnapshot(
            config.timeLimit,
            config.labelRes,
            PaymentStatus.Active,
        ),
    )
    val stateFlow: StateFlow<TimerSnapshot> = state

    private val dispatcher: c_2 = c_2.c

    init {
        var resolvedDuration = config.timeLimit

        // This holds the elapsedRealtime saved on first creation, and null means a fresh start;
        // the clock counts from boot, so wall-clock changes do not affect it.
        val intendedEndMs = savedStateHandle.get<Long>(KEY_CURRENT_POLLING_START_TIME)

        if (intendedEndMs == null) {
            savedStateHandle[KEY_CURRENT_POLLING_START_TIME] = SystemClock.elapsedRealtime()
        }

        // Restored after process death: only the time left since the first start remains.
        if (intendedEndMs != null) {
            // With 10_000 saved, a 60 s limit and a current reading of 25_000, this gives 10_000 +
            // 60_000 − 25_000 = 45_000 ms. Any reading past 70_000 is clamped to zero.
            resolvedDuration = (intendedEndMs + config.timeLimit.inWholeMilliseconds - SystemClock.elapsedRealtime())
                .milliseconds
                .coerceAtLeast(0L.milliseconds)
        }

        // The ticker and the poller copy single fields from the current value, while the
        // coordinator replaces the whole snapshot, so its emissions overwrite their fields.
        viewModelScope.launch(dispatcher) {
            TimerTicker(resolvedDuration)
                .collect { state.value = state.value.copy(remaining = it) }
        }

        viewModelScope.launch(dispatcher) {
            TimerPoller(this@PollingViewModel)
                .collect { state.value = state.value.copy(method = it) }
        }

        viewModelScope.launch(dispatcher) {
            TimerCoordinator(resolvedDuration, this@PollingViewModel)
                .collect { state.value = it }
        }

        // Canceled does not end this wait, so cancel never leads to finishAfterDelay.
        viewModelScope.launch(dispatcher) {
            (state.first { it.status == PaymentStatus.Success || it.status == PaymentStatus.Failed })
                .also { finishAfterDelay(this@PollingViewModel) }
        }
    }

    fun cancel() {
        state.update { it.copy(status = PaymentStatus.Canceled) }
        jobHolder.job?.cancel()
        jobHolder.job = null
    }

    private suspend fun finishAfterDelay(callback: PollingViewModel) {
        jobHolder.job?.cancel()
        jobHolder.job = null

        delay(3.seconds)

        callback.applyResult()
    }

    /**
     * Every status other than Succeeded, including a null result, becomes Failed.
     */
    suspend fun applyResult() {
        val result = jobHolder.awaitResult()

        if (result == StripeIntent.Status.Succeeded) {
            state.update { it.copy(status = PaymentStatus.Success ) }
        } else {
            state.update { it.copy(status = PaymentStatus.Failed) }
        }
    }
}

private const val KEY_CURRENT_POLLING_START_TIME = "KEY_CURRENT_POLLING_START_TIME"
