package app.booking.ui

/** Start and end dates of a rental. */
data class RentalDates(
    val startDate: String = "",
    val endDate: String = ""
)
