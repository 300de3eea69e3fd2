/*
 * Drives the reservation cancel screen: it restores its arguments from saved state, closes itself
 * when the reservation expires, and cancels on user confirmation. The arguments arrive as
 * URL-encoded JSON and are parsed once when the view model is built. A timer in viewModelScope
 * waits for the expiry time, then calls onDismissRequest, which pops the back stack through this
 * screen's route. A confirmation passes four callbacks to compositeDisposable.launchRequest, and
 * the cancel call itself runs through SuspendResultAwaiter. The public isCancelling field can be
 * set from outside this class, while the UI reads the read-only cancelling view.
 */
package app.rider.reservation

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder

class CancelReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val localizationRepository: LocalizationRepository,
    val navigator: NavigationController,
    val compositeDisposable: CoroutineUtils,
    val cancelUseCase: VehicleRepository,
) : ViewModel() {

    /**
     * A missing key or a JSON null reaches the Throwable below, so the view model cannot be built
     * without valid arguments.
     */
    val args: CancelReservationArgs = savedStateHandle.get<String>("argumentPlaceholder")?.let {
        // Route arguments come percent-encoded, so they are decoded before parsing; for example,
        // %7B becomes { again.
        val argsString = URLDecoder.decode(it, "utf-8")
        (
            Moshi.Builder().build()
        ).adapter(CancelReservationArgs::class.java).fromJson(argsString)
    } ?: throw Throwable("argumentPlaceholder not set")

    @JvmField val isCancelling = MutableStateFlow(false)
    val cancelling = isCancelling.asStateFlow()

    init {
        viewModelScope.launch {
            // Leave this screen once the reservation time has run out.
            val delay = args.reservationExpirationRealtime - SystemClock.elapsedRealtime()
            // The subtraction assumes the expiry uses the elapsedRealtime clock. For example, an
            // expiry of 120000 with now at 90000 waits 30000 ms, and a past expiry dismisses at
            // once.
            if (delay > 0) {
                delay(delay)
            }
            // The timer is cancelled with viewModelScope, so a cleared view model never navigates.
            onDismissRequest()
        }
    }

    /**
     * Cancels the reservation: the spinner shows while the request runs; on success home is told
     * and this screen closes, on failure the spinner hides and the error goes to the error handler.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPositiveButtonClick() {
        // The casts are unchecked, so each handler must really accept the argument type given
        // here.
        compositeDisposable.launchRequest(
            viewModelScope,
            ShowCancelSpinnerAction(this, null) as suspend () -> Unit,
            { SuspendResultAwaiter(this)() },
            CancelReservationResultHandler(this, null) as suspend (Any?) -> Unit,
            CancelReservationErrorHandler(this, null) as suspend (Throwable) -> Unit,
        )
    }

    /**
     * With inclusive set, this screen is popped as well. The route must match the registered
     * template, placeholder included.
     */
    fun onDismissRequest() {
        navigator.navigate(
            PopBackStackUpTo(
                route = "cancelReservationRoute/{argumentPlaceholder}",
                inclusive = true,
            )
        )
    }
}
