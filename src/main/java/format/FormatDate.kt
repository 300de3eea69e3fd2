package format

import app.ui.StringResolver
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A rental date as the rental cards and sheets show it: the day of the month, the month's
 * translated name (key "month.<name>", as the calendar reads it) and the time on the 24-hour
 * ("14:30") or 12-hour ("2:30 PM") clock, for example "5 January, 14:30".
 *
 * [localDateTime] is the rental's wall-clock time in the zone [timeZoneId] (the rental fleet's,
 * from the rider settings); a date that falls in another year than the current one in that zone
 * also shows its year. An unknown zone id is read as the device's zone.
 */
fun FormatDate(
    localDateTime: LocalDateTime,
    strRes: StringResolver,
    use24HourFormat: Boolean,
    timeZoneId: String,
): String {
    val zone = runCatching { ZoneId.of(timeZoneId) }.getOrDefault(ZoneId.systemDefault())
    val date = localDateTime.atZone(zone)
    // Month keys are lowercased in a fixed English locale, so they are the same on every device.
    val month = strRes.getString("month." + date.month.name.lowercase(Locale.ENGLISH))
    val year = if (date.year != ZonedDateTime.now(zone).year) " " + date.year else ""
    val time = date.format(DateTimeFormatter.ofPattern(if (use24HourFormat) "HH:mm" else "h:mm a", Locale.ENGLISH))
    return date.dayOfMonth.toString() + " " + month + year + ", " + time
}
