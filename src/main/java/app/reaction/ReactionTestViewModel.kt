package app.reaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import com.onesignal.OneSignal
import core.EventRouter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder
import app.coroutines.CoroutineUtils
import app.scooter.ride.VehicleRepository
import java.net.URLDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs

class ReactionTestViewModel(
    savedState: SavedStateHandle,
    val repository: VehicleRepository,
    val preferences: CoroutineUtils,
    val errorReporter: EventRouter,
    val analytics: Analytics
) : ViewModel() {

    val args: ReactionTestArgs
    val loadingState: MutableStateFlow<Boolean>
    val eventChannel: Channel<ReactionResult>
    // the event channel exposed as a flow
    val events: Flow<ReactionResult>

    init {
        args = Moshi.Builder().build()
            .adapter(ReactionTestArgs::class.java)
            .fromJson(URLDecoder.decode(savedState.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),"utf-8"))!!
        loadingState = MutableStateFlow<Boolean>(value = false)
        // With a buffered channel, send only suspends once the buffer is full, so events sent with
        // no collector wait instead of being lost.
        eventChannel = Channel(capacity = Channel.BUFFERED)
        // receiveAsFlow hands each event to one collector only, never to every collector.
        events = eventChannel.receiveAsFlow()
        OneSignal.InAppMessages.apply {
            // A non-null previousResult marks a retry, so the screen is tagged as failed instead
            // of begin.
            addTrigger("screen", args.testData.takeIf { it.failedTime != null }?.let { "reaction_test_failed" } ?: "reaction_test_begin")
            analytics.logEvent("REACTION_TEST_OPENED")
        }
    }

    /**
     * The big button was pressed with the measured reaction time (-1 for an early press): the time
     * goes to the server under the current test's id while the loading flag is set, and the
     * answer (success, a retry, not safe or an error) arrives in [events].
     */
    fun onUiEvent(event: OnBigButtonClick) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val response = ReactionHistoryLoader(this@ReactionTestViewModel, event)()
                ReactionResponseHandler(this@ReactionTestViewModel, event).handle(response)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                ReactionErrorHandler(this@ReactionTestViewModel).handle(throwable)
            } finally {
                loadingState.value = false
            }
        }
    }
}
