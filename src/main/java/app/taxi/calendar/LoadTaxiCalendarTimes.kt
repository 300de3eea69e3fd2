/*
 * Asks the view model's repository for the times of the given dates, passing any selected date and
 * time and a true flag.
 */
package app.taxi.calendar

import app.taxi2.ScheduledDateTime
import java.util.ArrayList

class LoadTaxiCalendarTimes(
    private val viewModel: TaxiCalendarViewModel,
    private val dates: ArrayList<String?>,
    private val selectedDateTime: ScheduledDateTime?
) {
    suspend operator fun invoke() =
        viewModel.repository.loadTimes(dates, selectedDateTime?.date?.value, selectedDateTime?.time?.value, true)
}
