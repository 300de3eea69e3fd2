/*
 * Holds the dependencies and state of the car list flow, and the handler classes around it read
 * its fields directly. Arguments are decoded from saved state at construction. uiState holds a
 * nullable position pair that DelayedResultPoster sets and BookingResponseHandler clears.
 * searchJob tracks the latest search so that a new one can cancel it.
 */
package app.carlist.flow

import app.auth.AuthRepository as SessionHolder
import app.navigation.NavigationController
import app.coroutines.CoroutineUtils
import app.preferences.AppPreferencesRepository
import app.rental.RentDataSource
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import java.net.URLDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle

internal class CarListViewModel(
    @JvmField internal val sessionManager: SessionHolder,
    @JvmField internal val navigator: NavigationController,
    savedState: SavedStateHandle,
    @JvmField internal val flowFactory: CoroutineUtils,
    @JvmField internal val sessionProvider: AppPreferencesRepository,
    @JvmField internal val searchRepository: RentDataSource) : ViewModel() {

    /**
     * Runs during construction, so a missing or malformed argument makes creating the view model
     * throw.
     */
    @JvmField internal val carListArgs: CarListArgs = readArgs(savedState)
    @JvmField internal val uiState: MutableStateFlow<Pair<Int?, Int?>> = MutableStateFlow(Pair(null, null))
    @JvmField internal val uiEvents: StateFlow<Pair<Int?, Int?>> = uiState.asStateFlow()
    @JvmField internal var searchJob: Job? = null

    /**
     * Marks the home route's entry to show without the horizontal slide when the car list returns
     * to it (ResetHomeLauncher with its SlideResetAction); returns once that is done.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun resetHome() {
        // coroutineScope returns only after the launcher and any children it starts have
        // completed.
        coroutineScope {
            (ResetHomeLauncher(this@CarListViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    private fun readArgs(savedState: SavedStateHandle): CarListArgs {
        val json = savedState.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        // The argument is stored as URL-encoded JSON and is decoded as UTF-8 before parsing.
        val decoded = URLDecoder.decode(json, "utf-8")
        return Moshi.Builder().build().adapter(CarListArgs::class.java).fromJson(decoded) as CarListArgs
    }
}
