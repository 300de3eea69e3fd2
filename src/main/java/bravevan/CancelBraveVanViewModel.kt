/*
 * Cancels a ride and then tells the screen to refresh. init decodes the screen arguments from
 * saved state. onPositiveButtonClick hands the work to navigator.launchRequest, which sets
 * isCancelling around loadRideStatus. On success, sendRefreshSignal puts ToRefresh into
 * cancelChannel, and collectors read it through cancelEvents.
 */
package bravevan

import app.taxi2.TaxiRepository as TaxiApi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import com.squareup.moshi.Moshi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.coroutines.CoroutineUtils

import app.startup3.LocalizationRepository

import java.net.URLDecoder

import tormevan.app.ui.screens.taxicancelride.CancelBraveVanArgs

class CancelBraveVanViewModel(
    savedStateHandle: SavedStateHandle,
    val translationProvider: LocalizationRepository,
    private val navigator: CoroutineUtils,
    val repository: TaxiApi,
) : ViewModel() {

    /**
     * Assigned once in init, and loadRideStatus later reads args.rideId from it, so it is set
     * before any click can start a request.
     */
    val args: CancelBraveVanArgs

    val isCancelling: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCancellingFlow = isCancelling.asStateFlow()

    /**
     * receiveAsFlow gives each event to only one collector, so concurrent collectors of
     * cancelEvents split the events rather than each seeing all of them; BUFFERED lets send return
     * without a waiting collector until the buffer fills.
     */
    val cancelChannel: Channel<ToRefresh> = Channel(Channel.BUFFERED)

    val cancelEvents: Flow<ToRefresh> = cancelChannel.receiveAsFlow()

    init {
        val argumentsPlaceholderJson: String =
            savedStateHandle
                .get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")
        val argumentsInJson = URLDecoder.decode(argumentsPlaceholderJson, "utf-8")
        args =
            Moshi.Builder().build().adapter(CancelBraveVanArgs::class.java).fromJson(argumentsInJson)!!
    }

    /**
     * Cancels the ride: isCancelling is true while the request runs in the session scope; once
     * the server has cancelled it the screen is asked to refresh (cancelEvents).
     */
    fun onPositiveButtonClick() {
        navigator.launchRequest(
            scope = viewModelScope,
            onStart = { isCancelling.value = true },
            block = { loadRideStatus(this) },
            onSuccess = { sendRefreshSignal(this) },
            onFinally = { isCancelling.value = false },
        )
    }

    /** Answers true through [onResult] for each cancelled ride, while the caller collects. */
    suspend fun collectStateFlow(onResult: (Boolean) -> Unit) {
        // Nothing here closes cancelChannel, so this suspends until the calling coroutine is
        // cancelled.
        cancelEvents.collect { onResult(true) }
    }
}
