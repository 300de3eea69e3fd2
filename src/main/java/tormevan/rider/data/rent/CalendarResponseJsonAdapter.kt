/*
 * Reads and writes CalendarResponse, whose three list properties all have defaults. fromJson
 * records in a bitmask which keys it saw. If all three were present it calls the public
 * constructor; otherwise it calls Kotlin's synthetic default-arguments constructor through
 * reflection, so missing lists take their emptyList() defaults. That constructor is looked up when
 * first needed and cached in a volatile field for later calls. A key that is present but null
 * still throws, because defaults only cover absent keys.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import strings.StringBuilders

class CalendarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarResponse>() {

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * arriving together may both look it up and store it.
     */
    @Volatile
    private var constructor: Constructor<CalendarResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "fully_booked_dates",
        "partially_booked_dates",
        "available_time_ranges",
    )

    private val listStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "fullyBookedDates",
        )

    private val listTimeRangeAdapter: JsonAdapter<List<TimeRange>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeRange::class.java),
            emptySet(),
            "availableTimeRanges",
        )

    override fun fromJson(reader: JsonReader): CalendarResponse {
        reader.beginObject()

        var fullyBookedDates: List<String>? = null
        var partiallyBookedDates: List<String>? = null
        var availableTimeRanges: List<TimeRange>? = null
        var presentMask = -1  // a cleared bit marks a property that was read

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullyBookedDates = listStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fullyBookedDates", "fully_booked_dates", reader)
                    // Clearing bit 0 marks fully_booked_dates as read, and bits 1 and 2 do the
                    // same for the other two lists, in parameter order.
                    presentMask = presentMask and 0x1.inv()
                }
                1 -> {
                    partiallyBookedDates = listStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "partiallyBookedDates",
                            "partially_booked_dates",
                            reader,
                        )
                    presentMask = presentMask and 0x2.inv()
                }
                2 -> {
                    availableTimeRanges = listTimeRangeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableTimeRanges",
                            "available_time_ranges",
                            reader,
                        )
                    presentMask = presentMask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -1 with its low three bits cleared equals 0xFFFFFFF8, so this branch runs only when all
        // three keys appeared, and the !! casts cannot fail.
        return if (presentMask == 0xFFFFFFF8.toInt()) {
            CalendarResponse(
                fullyBookedDates = fullyBookedDates!!,
                partiallyBookedDates = partiallyBookedDates!!,
                availableTimeRanges = availableTimeRanges!!,
            )
        } else {
            // For example, if only fully_booked_dates is present, presentMask ends at 0xFFFFFFFE;
            // bits 1 and 2 stay set, so the default constructor replaces the two null arguments
            // with empty lists.
            val ctor = constructor ?: run {
                // The synthetic constructor takes the three lists, an int mask of the parameters
                // to default and a marker argument, so this signature must follow the property
                // list.
                val created = CalendarResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = created
                created
            }
            ctor.newInstance(
                fullyBookedDates,
                partiallyBookedDates,
                availableTimeRanges,
                presentMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CalendarResponse?): Unit {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("fully_booked_dates")
        listStringAdapter.toJson(writer, value.fullyBookedDates)
        writer.name("partially_booked_dates")
        listStringAdapter.toJson(writer, value.partiallyBookedDates)
        writer.name("available_time_ranges")
        listTimeRangeAdapter.toJson(writer, value.availableTimeRanges)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.build(38, "GeneratedJsonAdapter(CalendarResponse)")
}
