package ridecancel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.taxi2.TaxiRepository
import cancellation.CancelRideResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.NavigationResultType
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingArgs
import app.navigation.getUi

/**
 * The dialog that cancels a scheduled taxi ride (cancelTaxiBookingRoute). Confirming sends the
 * cancellation to the taxi server; the dialog and the scheduled rides sheet close and the
 * server's message goes to the home entry, where the taxi screen reads it, as the
 * TaxiCancelScheduledRideResult.
 */
class RideCancelViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val taxiRepository: TaxiRepository,
) : ViewModel() {

    /** The route argument: URL-encoded JSON; the dialog can't open without it. */
    val args: CancelTaxiBookingArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    /** Cancels the ride; a failure goes to the session's error handling. */
    fun onPositiveButtonClick() {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { taxiRepository.api.cancelScheduledRide(args.bookingId) },
            onSuccess = { response ->
                navigator.navigate(PopBackStackUpTo(
                    route = "homeRoute",
                    inclusive = false,
                    result = NavigationResultItem(
                        NavigationResultType.TaxiCancelScheduledRideResult.key,
                        null,
                        CancelRideResult(response.message)
                    )
                ))
            },
            onFinally = { loadingState.value = false },
        )
    }

    /** Closes the dialog without cancelling. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("cancelTaxiBookingRoute/{argumentPlaceholder}", inclusive = true))
    }
}
