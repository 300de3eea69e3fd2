package app.support

import java.util.Locale
import java.util.TimeZone

/**
 * Date formats in UTC, as material's date picker makes them (its UtcDates is package-private): a
 * skeleton format of android.icu (API 24 and up) and a java.text date format of a given style.
 */
object UtcDates {
    @JvmStatic
    fun androidFormat(skeleton: String, locale: Locale): android.icu.text.DateFormat {
        val format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale)
        format.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
        return format
    }

    @JvmStatic
    fun dateFormat(style: Int, locale: Locale): java.text.DateFormat {
        val format = java.text.DateFormat.getDateInstance(style, locale)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }
}
