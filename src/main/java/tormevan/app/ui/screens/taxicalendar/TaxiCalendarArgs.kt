package tormevan.app.ui.screens.taxicalendar

import com.squareup.moshi.JsonClass

/**
 * The taxi calendar's argument: whether the sheet offers riding now beside the scheduled times;
 * it is required.
 */
@JsonClass(generateAdapter = true)
data class TaxiCalendarArgs(
    val showNow: Boolean
)
