/*
 * One callable whose kind picks either calendar day picking or one of several composable renders,
 * reusing the same five value slots with a different cast for each kind. Kind 0, built by the
 * secondary constructor, takes a day string and a CalendarMonth, stamps the view model's selected
 * date-time, and pushes a range-selection update. That update depends on the stored range start,
 * the picked day's order against it, and the selected and available date lists. The other kinds
 * forward the slots, p1 as the Composer, and a fixed changed-flags value to a screen or card
 * composable.
 */
package app.velnolia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.data.content.ContentItem
import app.data.filter.FilterOption
import app.data.model.DetailGroup
import app.data.model.DetailItem
import app.data.options.DisplayOption
import app.data.theme.ThemeSetting
import app.ui.account.CorporateAccountsScreen
import app.ui.account.MessageCard
import app.ui.account.TextInputScreen
import app.ui.components.ActionContent
import app.ui.components.ItemDetailsCard
import app.ui.components.OptionsList
import app.ui.components.StateSection
import app.ui.pricing.CalendarMonth
import app.ui.resources.UiResources
import app.ui.state.SelectionUpdate
import app.ui.util.updateUiState
import app.ui.widgets.InfoRow
import app.ui.widgets.SubscriptionsScreen
import app.ui.widgets.padTwoDigits
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tormevan.rider.data.payment.CorporateAccountsResponse
import tormevan.rider.data.subscription.SubscriptionsResponse

/**
 * The slots hold different types per kind; a value that does not match the kind's cast throws
 * ClassCastException.
 */
class SlotSelectionFunction(
    private val owner: Any?,
    private val selectedDates: Any?,
    private val availableDates: Any?,
    private val startValue: Any?,
    private val endValue: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    /**
     * Builds the kind 0 variant used for day picking, with mask fixed at 0; startValue goes to
     * DayPickedAction and endValue supplies the hour and minute.
     */
    constructor(
        owner: VelnoLiaViewModel,
        selectedDates: List<LocalDate>?,
        availableDates: List<LocalDate>?,
        startValue: MutableState<*>,
        endValue: MutableState<LocalDateTime>
    ) : this(owner, selectedDates, availableDates, startValue, endValue, 0, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 is the day string for kind 0 and the Composer for every other kind; p2 is read only
        // by kind 0.
        when (kind) {
            0 -> handleSelect(p1 as String, p2 as CalendarMonth)
            1 -> TextInputScreen(
                owner as UiResources,
                selectedDates as String,
                availableDates as (Any?) -> Unit,
                startValue as () -> Unit,
                endValue as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )
            2 -> CorporateAccountsScreen(
                owner as UiResources,
                selectedDates as () -> Unit,
                availableDates as CorporateAccountsResponse,
                startValue as (Any?) -> Unit,
                endValue as () -> Unit,
                p1 as Composer,
                updateChangedFlags(1)
            )
            3 -> MessageCard(
                owner as String,
                selectedDates as String,
                availableDates as String,
                startValue as () -> Unit,
                endValue as String,
                p1 as Composer,
                updateChangedFlags(7)
            )
            4 -> ItemDetailsCard(
                owner as DetailItem,
                selectedDates as DetailGroup,
                availableDates as DetailItem,
                startValue as DisplayOption,
                endValue as () -> Unit,
                p1 as Composer,
                updateChangedFlags(585)
            )
            5 -> ActionContent(
                owner as Modifier,
                selectedDates as ContentItem,
                availableDates as () -> Unit,
                startValue as () -> Unit,
                endValue as () -> Unit,
                p1 as Composer,
                updateChangedFlags(7)
            )
            6 -> OptionsList(
                owner as UiResources,
                selectedDates as List<*>,
                availableDates as FilterOption,
                startValue as (Any?) -> Unit,
                endValue as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(196615)
            )
            7 -> InfoRow(
                owner as String,
                selectedDates as String,
                availableDates as String,
                startValue as String,
                endValue as Modifier,
                p1 as Composer,
                updateChangedFlags(24577)
            )
            8 -> SubscriptionsScreen(
                owner as UiResources,
                selectedDates as SubscriptionsResponse,
                availableDates as () -> Unit,
                startValue as () -> Unit,
                endValue as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(7)
            )
            else -> StateSection(
                owner as ThemeSetting,
                selectedDates as MutableStateFlow<*>,
                availableDates as StateFlow<*>,
                startValue as ThemeSetting,
                endValue as Modifier,
                p1 as Composer,
                updateChangedFlags(1)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSelect(day: String, month: CalendarMonth) {
        val owner = owner as VelnoLiaViewModel
        val onDayPicked = DayPickedAction(owner, month, day, startValue as MutableState<*>, 0)
        val dayOfMonth = day.toInt()
        // Only hour and minute come from the time state; year, month and day come from the picked
        // day and month.
        val timeState = endValue as State<LocalDateTime>
        val hour = timeState.value.hour
        val minute = timeState.value.minute
        val year = month.year
        val monthNumber = month.monthNumber
        // day.toInt throws NumberFormatException for non-numeric text and LocalDateTime.of throws
        // DateTimeException for a day outside the month, such as 31 in month 4. Since this runs
        // before any branch, every call that gets this far updates selectedDateTime.
        val time = LocalDateTime.of(year, monthNumber, dayOfMonth, hour, minute)
        owner.selectedDateTime.select(time)

        // rangeSelection on the view model is checked before the store's uiState, so a finished
        // range there restarts selection whatever startSelection holds.
        if (owner.rangeSelection.end != null) {
            // A finished range exists: the picked day starts a new one
            val selection = Pair(day, month)
            onDayPicked()
            updateUiState(owner, SelectionUpdate(23, selection))
            return
        }

        val value = owner.store.uiState.value
        val start = value.startSelection
        val feedback = owner.clickFeedback

        // With no start yet, or with both ends already set, the picked day becomes a new start,
        // reported with code 2.
        if (start == null || value.endSelection != null) {
            onDayPicked()
            updateUiState(owner, RangeSelectionUpdate(day, month, 2))
            feedback.perform()
            return
        }

        // Orders the picked day against the range start: year, then month, then day
        val startMonth = start.second
        // With a start of day 28 in month 3 and a pick of day 2 in month 4 of the same year, 3
        // compared to 4 gives -1, so the pick lies after the start.
        val comparison = if (startMonth.year == year) {
            if (startMonth.monthNumber == monthNumber) {
                start.first.toInt().compareTo(dayOfMonth)
            } else {
                startMonth.monthNumber.compareTo(monthNumber)
            }
        } else {
            startMonth.year.compareTo(year)
        }

        // A positive result means the pick is earlier than the start and is reported with code 3.
        // Zero, a pick of the start day itself, matches neither branch, so only selectedDateTime
        // changes.
        if (comparison > 0) {
            onDayPicked()
            updateUiState(owner, RangeSelectionUpdate(day, month, 3))
            feedback.perform()
        } else if (comparison < 0) {
            // LocalDate.parse reads ISO yyyy-MM-dd text, so the text built here must have that
            // form or parsing throws.
            val startDate = LocalDate.parse(
                "${startMonth.year}-${padTwoDigits(startMonth.monthNumber)}-${padTwoDigits(start.first.toInt())}"
            )
            val endDate = LocalDate.parse(
                "$year-${padTwoDigits(monthNumber)}-${padTwoDigits(dayOfMonth)}"
            )

            // A date of selectedDates lies within the picked range
            val selected = selectedDates as List<LocalDate>?
            if (selected != null && selected.any { it >= startDate && it <= endDate }) {
                // Both bounds are inclusive, so a selected date equal to either end also gives
                // code 4 and skips the availability checks.
                onDayPicked()
                updateUiState(owner, RangeSelectionUpdate(day, month, 4))
                feedback.perform()
                return
            }

            // A null available list skips every availability check and goes straight to code 1.
            val available = availableDates as List<LocalDate>?
            if (available != null) {
                // until returns 1 only for consecutive days, such as day 28 to day 29; this branch
                // reports code 5 without calling onDayPicked.
                if (startDate.until(endDate, ChronoUnit.DAYS) == 1L) {
                    updateUiState(owner, RangeSelectionUpdate(day, month, 5))
                    feedback.perform()
                    return
                }
                val startListed = available.any { it == startDate }
                val endListed = available.any { it == endDate }
                // Both ends must be listed; a single listed end falls through to the check for
                // dates between the ends.
                if (startListed && endListed) {
                    onDayPicked()
                    updateUiState(owner, RangeSelectionUpdate(day, month, 6))
                    feedback.perform()
                    return
                }
                // A listed date lies strictly between the range ends
                if (available.any { it >= startDate.plusDays(1L) && it < endDate }) {
                    // plusDays(1) and the strict less-than leave out both ends.
                    onDayPicked()
                    updateUiState(owner, RangeSelectionUpdate(day, month, 0))
                    feedback.perform()
                    return
                }
            }

            // Code 1 is reached when no check above returned, and it is sent without calling
            // onDayPicked.
            updateUiState(owner, RangeSelectionUpdate(day, month, 1))
            feedback.perform()
        }
    }
}
