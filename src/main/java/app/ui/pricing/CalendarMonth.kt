/*
 * Lists a month's day labels for a grid, with blanks at the front, and splits them into seven-day
 * weeks.
 */
package app.ui.pricing

import java.time.DayOfWeek

data class CalendarMonth(
    val name: String,
    val year: Int,
    val numDays: Int,
    val monthNumber: Int,
    private val startDayOfWeek: DayOfWeek
) {
    val days: List<String>
    val weeks by lazy { days.chunked(7) }

    init {
        days = mutableListOf<String>().apply {
            // Monday has ordinal 0, so a Wednesday start adds two blanks.
            for (dayOfWeek in 1..startDayOfWeek.ordinal) {
                add("")
            }
            for (day in 1..numDays) {
                add(day.toString())
            }
        }.toList()
    }
}
