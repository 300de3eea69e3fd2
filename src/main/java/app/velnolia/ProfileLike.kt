package app.velnolia

import app.ui.pricing.CalendarMonth
import app.ui.util.ScopedViewModel
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The two functions of [VelnoLiaViewModel]'s state holder. Kind 0 is its start block: given the
 * holder's scope, it fills in the months of the calendar once, from the month of the start date to
 * the month of the latest date the dialog allows, named in the app's language. Kind 1 is the
 * screen's state change: the transform it is given is applied to the holder's state.
 */
class ProfileLike(private val viewModel: VelnoLiaViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> (arg as CoroutineScope).launch { loadMonths(); loadDays() }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ScopedViewModel.launchInScope(viewModel, arg as (Any?) -> Any?)
            }
        }
        return Unit
    }

    private suspend fun loadMonths() {
        val preferences = viewModel.analytics.appPreferences.first()
        val locale = Locale(preferences.appLanguageCode)
        val first = YearMonth.from(viewModel.startDate.value)
        val lastDate = viewModel.args.rentalMaxExtensionDate?.let { LocalDateTime.parse(it) } ?: viewModel.endDate.value
        val maxDay = if (viewModel.args.rentalMaxExtensionDate != null) null else viewModel.settings.dataStore.value?.let { ZonedDateTime.now(ZoneId.of(it.timeZone)).plusDays(it.velnoLiaMaxDays.toLong()) }
        val last = YearMonth.from(lastDate)
            .let { if (maxDay != null && YearMonth.from(maxDay).isAfter(it)) YearMonth.from(maxDay) else it }
            .let { if (it.isAfter(first)) it else first.plusMonths(1) }
        val months = ArrayList<CalendarMonth>()
        var month = first
        while (!month.isAfter(last)) {
            months.add(
                CalendarMonth(
                    month.month.getDisplayName(TextStyle.FULL_STANDALONE, locale),
                    month.year,
                    month.lengthOfMonth(),
                    month.monthValue,
                    month.atDay(1).dayOfWeek,
                )
            )
            month = month.plusMonths(1)
        }
        viewModel.screenState.update { state -> if (state.months.isEmpty()) state.copy(months = months) else state }
    }

    /**
     * The chosen and the pickable days, as the compiled start block's state change (kind 1 of the
     * merged app.webview2.MultiCaseLambda) sets them: the chosen start and end are the arguments'
     * days, and days can be picked from today to the rental calendar's longest span
     * (rental_max_calendar_days) after it; extending a booking, its return day is chosen and days
     * can be picked from it to the latest extension date.
     */
    private suspend fun loadDays() {
        val settings = viewModel.settings.dataStore.filterNotNull().first()
        val zone = ZoneId.of(settings.timeZone)
        val today = ZonedDateTime.now(zone)
        val args = viewModel.args
        val end = viewModel.toDayEntry(LocalDateTime.parse(args.endDate).atZone(zone))
        val extendTo = args.rentalMaxExtensionDate
        val start = if (extendTo != null) end else viewModel.toDayEntry(LocalDateTime.parse(args.startDate).atZone(zone))
        val from = if (extendTo != null) end else viewModel.toDayEntry(today)
        val to = viewModel.toDayEntry(if (extendTo != null) LocalDateTime.parse(extendTo).atZone(zone) else today.plusDays(settings.velnoLiaMaxDays.toLong()))
        viewModel.screenState.update { state -> state.copy(primary = start, secondary = end, tertiary = from, quaternary = to) }
    }
}
