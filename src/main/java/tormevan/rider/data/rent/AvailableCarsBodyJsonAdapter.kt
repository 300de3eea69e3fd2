/*
 * Reads and writes AvailableCarsBody as JSON through Moshi, with one Int? adapter shared by both
 * locations and one String adapter shared by both dates. The class has no defaulted properties, so
 * fromJson needs no mask or reflection. It collects values in locals, then calls the constructor
 * directly, failing on any required key that never appeared.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders

/**
 * A type adapter for [tormevan.rider.data.rent.AvailableCarsBody]
 */
class AvailableCarsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableCarsBody>() {
    /**
     * Positions in this list are the indexes matched in fromJson's when branches.
     */
    private val options: CompositionSetup = CompositionSetup.of("pick_up_location", "return_location",
        "pick_up_date", "return_date", "fleet_id")

    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pickupLocation")

    private val dateAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "pickupDate")

    /**
     * fleet_id is required and non-null, so a JSON null read through this adapter becomes an
     * unexpectedNull error naming the property and key.
     */
    private val fleetIdAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "fleetId")

    override fun toString(): String = StringBuilders.build(39, "GeneratedJsonAdapter(AvailableCarsBody)")

    override fun fromJson(reader: JsonReader): AvailableCarsBody {
        var pickupLocation: Int? = null
        var returnLocation: Int? = null
        var pickupDate: String? = null
        var returnDate: String? = null
        var fleetId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A location given as JSON null and a location left out both end up as null.
                0 -> pickupLocation = intAdapter.fromJson(reader);
                1 -> returnLocation = intAdapter.fromJson(reader);
                2 -> pickupDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickupDate", "pick_up_date", reader)
                3 -> returnDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnDate", "return_date", reader)
                4 -> fleetId = fleetIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fleetId", "fleet_id", reader)
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and value are both
                    // skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys surface here as missingProperty errors, checked in argument order.
        // Example: a body holding only fleet_id fails on pickupDate.
        return AvailableCarsBody(pickupLocation = pickupLocation,
                returnLocation = returnLocation,
                pickupDate = pickupDate
                        ?: throw Util.missingProperty("pickupDate", "pick_up_date", reader),
                returnDate = returnDate
                        ?: throw Util.missingProperty("returnDate", "return_date", reader),
                fleetId = fleetId ?:
                throw Util.missingProperty("fleetId", "fleet_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableCarsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! ".toString() + "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both locations are written even when null; the writer's serializeNulls setting decides
        // whether they appear.
        writer.name("pick_up_location")
        intAdapter.toJson(writer, value_.pickupLocation)
        writer.name("return_location")
        intAdapter.toJson(writer, value_.returnLocation)
        writer.name("pick_up_date")
        dateAdapter.toJson(writer, value_.pickupDate)
        writer.name("return_date")
        dateAdapter.toJson(writer, value_.returnDate)
        writer.name("fleet_id")
        fleetIdAdapter.toJson(writer, value_.fleetId)
        writer.endObject()
    }
}
