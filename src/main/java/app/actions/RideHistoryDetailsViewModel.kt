package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi.Builder as JsonConfig
import kotlinx.coroutines.Dispatchers as DispatcherType
import android.content.Context
import android.content.Intent
import app.fetch.CachedFetcher
import app.navigation.PopBackStackUpTo
import app.navigation.StartActivity
import android.content.ActivityNotFoundException
import java.io.File
import app.navigation.NavigationController
import app.navigation.NavigationDispatcher
import app.startup3.LocalizationRepository
import app.ui.payment.FlowConverter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow as createStateFlow
import app.coroutines.CoroutineUtils
import java.net.URLDecoder
import kotlinx.coroutines.flow.stateIn
import ride.history.data.CacheTrimAction
import ride.history.data.FetchItemAction
import ride.history.data.RideHistoryRepository
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsArgs

/**
 * Decodes its arguments eagerly at construction, so a missing "argumentPlaceholder" entry fails
 * creation of the view model with a Throwable.
 */
class RideHistoryDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: RideHistoryRepository,
    val rideHistoryUseCase: NavigationController,
    val resourceProvider: LocalizationRepository,
    val preferenceStore: CoroutineUtils,
    val navigator: NavigationDispatcher
) : ViewModel() {

    // The navigation argument arrives URL-encoded
    val args: RideHistoryDetailsArgs = JsonConfig().build()
        .adapter(RideHistoryDetailsArgs::class.java)
        .fromJson(
            URLDecoder.decode(
                savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
                "utf-8"
            )
        )!!

    /**
     * Collects the repository item for args.rideId on the IO dispatcher; the fetcher keeps up to
     * 20 entries and trims the cache through CacheTrimAction. Starts as null until the first item
     * arrives, so the UI must handle a missing value. A failed load opens the history's event
     * router's error dialog (as a request without an error step of its own does).
     */
    val uiState = FlowConverter.convert(
        CachedFetcher(
            FetchItemAction(repository, args.rideId, args.controlFlow, null),
            DispatcherType.IO,
            null,
            CacheTrimAction(repository, null),
            20
        ).apply { onError = repository.historyStore::handleNetworkError }.flow
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    /**
     * Starts false; exposed through ConfigBundle as loadingStateFlow.
     */
    val loadingState = createStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    /** Closes the ride's details. */
    fun onBackButtonPressed() {
        rideHistoryUseCase.navigate(PopBackStackUpTo("rideHistoryDetailsRoute/{argumentPlaceholder}", inclusive = true))
    }

    /**
     * Downloads the ride's invoice from the link that [invoiceId] holds and opens it with a PDF
     * viewer; the loading flag is set while it downloads. Without a viewer the failure is
     * reported and the rider is asked to install one.
     */
    fun onDownloadInvoiceButtonClick(invoiceId: String) {
        preferenceStore.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { InvoicePdfSaver(this, invoiceId).save() },
            onSuccess = { file -> openFile(file) },
            onFinally = { loadingState.value = false },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun openFile(file: File) {
        rideHistoryUseCase.navigate(
            StartActivity(
                intent = FileViewIntentFactory(file, 0) as (Context) -> Intent,
                onActivityNotFoundException = OpenPdfAction(this) as (ActivityNotFoundException, Context) -> Unit,
            ),
        )
    }
}
