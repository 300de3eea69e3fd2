package app.taxi.calendar

/**
 * Leaves the taxi calendar screen.
 */
data object CloseTaxiCalendar
