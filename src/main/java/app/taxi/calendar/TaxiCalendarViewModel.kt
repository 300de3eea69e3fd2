/*
 * Holds the taxi calendar sheet's state: a loading flag, buffered one-off events read as a flow,
 * and the screen arguments, decoded from URL-encoded JSON kept in the saved state.
 */
package app.taxi.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.taxi2.TaxiRepository
import tormevan.app.ui.screens.taxicalendar.TaxiCalendarArgs

class TaxiCalendarViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val preferences: CoroutineUtils,
    val repository: TaxiRepository,
    val dialogChannel: NavigationController
): ViewModel() {
    enum class TaxiCalendarEvents { ClosingSheet }

    /**
     * Senders go on without a collector until the buffer fills.
     */
    val events = Channel<TaxiCalendarEvents>(Channel.BUFFERED)
    val eventsFlow = events.receiveAsFlow()
    val loading = MutableStateFlow(false)
    /**
     * Construction throws when the key is missing, or when the JSON is null so that fromJson
     * returns null.
     */
    val args: TaxiCalendarArgs = savedStateHandle.get<String>("argumentPlaceholder")?.let {
        Moshi.Builder().build().adapter(TaxiCalendarArgs::class.java).fromJson(URLDecoder.decode(it, "utf-8"))
    } ?: throw Throwable("argumentPlaceholder not set")
}
