/*
 * Fetches calendar data with a request body supplied lazily by calendarSource.
 */
package app.rental

import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CalendarResponse

/** Calls `POST /user/rental/calendar`. */
class CalendarLambda(
    private val dataSource: RentDataSource,
    private val calendarSource: () -> Any?
) : suspend () -> CalendarResponse {
    /**
     * calendarSource runs on every invocation, and its result is cast to CalendarBody. A null or
     * wrongly typed result throws before any request is sent.
     */
    override suspend operator fun invoke(): CalendarResponse =
        dataSource.api.getCalendar(calendarSource() as CalendarBody)
}
