/*
 * Backs a calendar dialog. It decodes its arguments from the saved state, fetches the vehicle's
 * calendar through a cached fetcher on the IO dispatcher, and publishes the converted result as
 * uiState. It keeps the dialog's screen state in a MultiTypeHolder tied to viewModelScope. Picked
 * date ranges travel through a buffered channel that is read as selectedFlow. The fetcher's start,
 * finish, after-store and error hooks are all set during construction, before uiState reads the
 * fetcher's flow.
 */
package app.velnolia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.fetch.CachedFetcher
import app.ui.pricing.CalendarMonth
import com.squareup.moshi.Moshi
import app.ui.payment.FlowConverter
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.velnolia.SubmittingStateMapper as StateTransformMapper
import app.preferences.AppPreferencesRepository
import app.rental.CalendarLambda
import app.rental.RentDataSource
import app.rental.ResetSourceLambda
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import link.confirm.MultiTypeHolder
import app.coroutines.CoroutineUtils
import app.ui.util.ButtonState
import app.ui.util.ScopedViewModel
import app.navigation.PopBackStackUpTo
import tormevan.rider.data.rent.CalendarResponse

class VelnoLiaViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: LocalizationRepository,
    val settings: SettingsRepository,
    val analytics: AppPreferencesRepository,
    val calendarRepository: RentDataSource,
    val dispatchers: CoroutineUtils
) : ScopedViewModel() {

    /**
     * Throws when the argument is absent. The text is URL-decoded, then parsed as JSON, and !!
     * throws if Moshi returns null.
     */
    val args: CalendarDialogArgs = Moshi.Builder().build().adapter(CalendarDialogArgs::class.java).fromJson(
        URLDecoder.decode(savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"), "utf-8")
    )!!
    /**
     * Starts as true only when the arguments carry a vehicleId.
     */
    val hasEndDate = MutableStateFlow(args.vehicleId != null)
    /**
     * LocalDateTime.parse accepts only ISO local date-time text, so any other format throws while
     * the view model is being built.
     */
    val startDate = MutableStateFlow(LocalDateTime.parse(args.startDate))
    val endDate = MutableStateFlow(LocalDateTime.parse(args.endDate))

    /**
     * The hooks are assigned inside also, so they are in place before uiState below subscribes to
     * fetcher.flow.
     */
    val dataFlow = CachedFetcher(
        CalendarLambda(calendarRepository, CalendarActions(this, 1)),
        Dispatchers.IO,
        null,
        ResetSourceLambda(calendarRepository),
        20,
    ).also { fetcher ->
        fetcher.onStart = FetchStartAction(this, null)
        fetcher.onFinish = FetchEndAction(this, fetcher, null)
        // A fetched calendar ends the first load's overlay and keeps the booked dates already shown.
        @Suppress("UNCHECKED_CAST")
        fetcher.afterStore = CalendarFetchContinuation(this, fetcher, null) as suspend (CalendarResponse) -> CalendarResponse
        // A failed load opens the rentals' event router's error dialog.
        fetcher.onError = calendarRepository.eventRouter::handleNetworkError
    }

    /**
     * Starts collecting when the first subscriber arrives and stops 5 seconds after the last one
     * leaves. It holds null until the first converted value arrives.
     */
    val uiState = FlowConverter.convert(dataFlow.flow).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * With BUFFERED, sendDate does not wait for a reader until the buffer fills. receiveAsFlow
     * hands each range to only one collector.
     */
    val dateSelectedChannel = Channel<DateSelected>(Channel.BUFFERED)
    val selectedFlow: Flow<DateSelected> = dateSelectedChannel.receiveAsFlow()

    /**
     * Starts from an empty CalendarUiState with a default ButtonState, no entries and false, and
     * it is driven by two ProfileLike instances.
     */
    val screenState = MultiTypeHolder(
        viewModelScope,
        CalendarUiState(ButtonState(), emptyList(), null, null, null, null, false),
        ProfileLike(this, 0),
        ProfileLike(this, 1),
    )

    /**
     * The day of the month becomes text, for example day 5 gives "5". It is paired with a
     * CalendarMonth built from the time's year and month number (1 to 12), with Monday.
     */
    fun toDayEntry(time: ZonedDateTime): Pair<String, CalendarMonth> =
        Pair(
            time.dayOfMonth.toString(),
            CalendarMonth(
                "",
                time.year,
                0,
                time.monthValue,
                DayOfWeek.MONDAY,
            )
        )

    fun setLoading(value: Boolean) = launchInScope(this, StateTransformMapper(value, 4))

    /**
     * This is the same holder whose context dateRange exposes.
     */
    override val config: MultiTypeHolder<*> get() = screenState

    /** The calendar's back button: the calendar route closes. */
    fun onDismissRequest() {
        navigationController.navigate(PopBackStackUpTo("calendarRoute/{argumentPlaceholder}", true))
    }

    /** The dialog's state as the screen reads it: the flow that [screenState] keeps its state in. */
    @Suppress("UNCHECKED_CAST")
    val dateRange: StateFlow<CalendarUiState> get() = screenState.context as StateFlow<CalendarUiState>

    companion object {
        /** [setLoading] for Java callers. */
        @JvmStatic
        fun setLoading(viewModel: VelnoLiaViewModel, value: Boolean) = viewModel.setLoading(value)
    }
}
