/*
 * One start and end date pair, as strings, sent through the calendar's channel.
 */
package app.velnolia

data class DateSelected(
    val startDate: String,
    val endDate: String
)
