/*
 * Serialises CalendarBody, whose six keys hold a vehicle id, a pick-up date, a return date,
 * optional pick-up and return zone ids, and a flag for booked dates. fromJson keeps every field in
 * a nullable local while it scans the keys in any order, then checks the required ones once the
 * object is closed. The two zone ids are read through the null-safe view of the int adapter, so a
 * JSON null or an absent key leaves them null. toJson writes all six keys in the order of options.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders

class CalendarBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarBody>() {

    /**
     * Indexes 0 to 5 follow this order and match the when branches in fromJson, so adding a key
     * means adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicle_id",
        "pick_up_date",
        "return_date",
        "pick_up_location",
        "return_location",
        "include_booked_dates",
    )

    /**
     * One int adapter serves vehicle_id and both zone ids, and the zone ids wrap it with nullSafe
     * at each use.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "vehicleId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "includeBookedDates")

    override fun fromJson(reader: JsonReader): CalendarBody {
        reader.beginObject()

        // Locals start as null so the end of fromJson can tell an absent key from one that was
        // read; for the zone ids, null is also a valid final value.
        var vehicleId: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var startZoneId: Int? = null
        var endZoneId: Int? = null
        var includeBookedDates: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicleId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
                }
                1 -> {
                    startDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "pick_up_date", reader)
                }
                2 -> {
                    endDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "return_date", reader)
                }
                3 -> {
                    // nullSafe turns a JSON null into a Kotlin null here instead of rejecting it,
                    // unlike vehicle_id in branch 0.
                    startZoneId = intAdapter.nullSafe().fromJson(reader)
                }
                4 -> {
                    endZoneId = intAdapter.nullSafe().fromJson(reader)
                }
                5 -> {
                    includeBookedDates = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "includeBookedDates",
                            "include_booked_dates",
                            reader,
                        )
                }
            }
        }
        reader.endObject()

        // Any required key absent from the body throws missingProperty here; zone ids may be absent.
        return CalendarBody(
            vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader),
            startDate ?: throw Util.missingProperty("startDate", "pick_up_date", reader),
            endDate ?: throw Util.missingProperty("endDate", "return_date", reader),
            startZoneId,
            endZoneId,
            includeBookedDates
                ?: throw Util.missingProperty("includeBookedDates", "include_booked_dates", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarBody?): Unit {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("vehicle_id")
        intAdapter.toJson(writer, value.vehicleId)
        writer.name("pick_up_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("return_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("pick_up_location")
        // A null zone id is written as a JSON null, which the writer drops together with its name
        // when it is not set to serialise nulls.
        intAdapter.nullSafe().toJson(writer, value.startZoneId)
        writer.name("return_location")
        intAdapter.nullSafe().toJson(writer, value.endZoneId)
        writer.name("include_booked_dates")
        booleanAdapter.toJson(writer, value.includeBookedDates)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.build(34, "GeneratedJsonAdapter(CalendarBody)")
}
