package app.booking.ui

/** Start and end dates of a rental. */
data class RentalDates(
    @JvmField val startDate: String = "",
    @JvmField val endDate: String = ""
)
