/*
 * Reads and writes SupportScreenBody as a JSON object with snake_case keys, while the properties
 * use camelCase names; "subaccount_id" maps to areaId. flow and fleetId are required. The two
 * coordinates and areaId accept null or absence and then stay null. Separate adapters handle boxed
 * Double, boxed Int for the nullable area id, and plain Int for the fleet id.
 */
package tormevan.rider.data.support

import strings.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportScreenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SupportScreenBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flow", "user_longitude", "user_latitude", "subaccount_id", "fleet_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flow")
    /**
     * The boxed Double type is used so that this adapter accepts and writes null for the optional
     * coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "userLongitude")
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")
    /**
     * The primitive Int type is used only for the required fleet id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fleetId")
    override fun fromJson(reader: JsonReader): SupportScreenBody {
        var flow: String? = null
        var userLongitude: Double? = null
        var userLatitude: Double? = null
        var areaId: Int? = null
        var fleetId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branches match the option order: 0 flow, 1 user_longitude, 2 user_latitude, 3
            // subaccount_id, 4 fleet_id. Cases 1 to 3 store whatever the adapter returns, null
            // included, with no check.
            when (reader.selectName(options)) {
                0 -> {
                    flow = stringAdapter.fromJson(reader)
                    if (flow == null) {
                        throw Util.unexpectedNull("flow", "flow", reader)
                    }

                }
                1 -> {
                    userLongitude = doubleAdapter.fromJson(reader)
                }
                2 -> {
                    userLatitude = doubleAdapter.fromJson(reader)
                }
                3 -> {
                    areaId = integerAdapter.fromJson(reader)
                }
                4 -> {
                    fleetId = intAdapter.fromJson(reader)
                    if (fleetId == null) {
                        throw Util.unexpectedNull("fleetId", "fleet_id", reader)
                    }

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required values are checked; for example, {"flow":"x","fleet_id":3} yields
        // a body with both coordinates and areaId null.
        if (flow == null) {
            throw Util.missingProperty("flow", "flow", reader)
        }
        if (fleetId == null) {
            throw Util.missingProperty("fleetId", "fleet_id", reader)
        }
        return SupportScreenBody(
                flow = flow,
                userLongitude = userLongitude,
                userLatitude = userLatitude,
                areaId = areaId,
                fleetId = fleetId
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportScreenBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value.flow)
        writer.name("user_longitude")
        // A null coordinate still goes through the boxed adapter, which writes a JSON null rather
        // than failing.
        doubleAdapter.toJson(writer, value.userLongitude)
        writer.name("user_latitude")
        doubleAdapter.toJson(writer, value.userLatitude)
        writer.name("subaccount_id")
        integerAdapter.toJson(writer, value.areaId)
        writer.name("fleet_id")
        intAdapter.toJson(writer, value.fleetId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(39, "GeneratedJsonAdapter(SupportScreenBody)")

}
