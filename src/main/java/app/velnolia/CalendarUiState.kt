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
) {
    companion object {
        /**
         * The copy that compiled callers make (app.velnolia.StateReducer): [mask] bit n set keeps
         * field n of [state] (bit 0 the button state, which this form never sets), a clear bit
         * takes the value given for that field.
         */
        @JvmStatic
        fun copy(
            state: CalendarUiState,
            months: List<CalendarMonth>?,
            primary: Pair<String, CalendarMonth>?,
            secondary: Pair<String, CalendarMonth>?,
            tertiary: Pair<String, CalendarMonth>?,
            quaternary: Pair<String, CalendarMonth>?,
            isSubmitting: Boolean,
            mask: Int,
        ): CalendarUiState = CalendarUiState(
            state.buttonState,
            if (mask and 2 != 0) state.months else months!!,
            if (mask and 4 != 0) state.primary else primary,
            if (mask and 8 != 0) state.secondary else secondary,
            if (mask and 16 != 0) state.tertiary else tertiary,
            if (mask and 32 != 0) state.quaternary else quaternary,
            if (mask and 64 != 0) state.isSubmitting else isSubmitting,
        )
    }
}
