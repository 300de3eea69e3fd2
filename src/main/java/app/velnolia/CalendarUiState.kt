package app.velnolia

import app.ui.pricing.CalendarMonth
import app.ui.util.ButtonState

/**
 * The calendar dialog's state: its button, the months shown, the chosen start and end days
 * ([primary], [secondary]) and the days of the time pickers ([tertiary], [quaternary]), each as
 * the day's label with its month, and whether a booking change is being sent.
 */
data class CalendarUiState(
    @JvmField val buttonState: ButtonState,
    @JvmField val months: List<CalendarMonth>,
    @JvmField val primary: Pair<String, CalendarMonth>?,
    @JvmField val secondary: Pair<String, CalendarMonth>?,
    @JvmField val tertiary: Pair<String, CalendarMonth>?,
    @JvmField val quaternary: Pair<String, CalendarMonth>?,
    @JvmField val isSubmitting: Boolean,
)
