/*
 * Maps a ride-history JSON object onto RideHistory and back. Only id must be present and non-null.
 * The seven text members accept null or absence and end up null, and an absent route becomes an
 * empty list. Three shared adapters do the work: one for Int, one for every String member and one
 * for the list of Coordinates. Their nullable types let each of them return null before the code
 * decides whether null is allowed.
 */
package tormevan.rider.data.ridehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

/**
 * Reads and writes RideHistory. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class RideHistoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "invoice_id", "start_info", "info_text", "info_value", "info_detail", "driver_info", "vehicle_info", "route")

    /**
     * This adapter is built from the boxed Integer class so that it can return null, which the id
     * branch then turns into an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "invoiceId")
    private val listOfCoordinatesAdapter: JsonAdapter<List<Coordinates>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Coordinates::class.java), emptySet(), "route")

    override fun fromJson(reader: JsonReader): RideHistory {
        var id: Int? = null
        var invoiceId: String? = null
        var startInfo: String? = null
        var infoText: String? = null
        var infoValue: String? = null
        var infoDetail: String? = null
        var driverInfo: String? = null
        var vehicleInfo: String? = null
        var route: List<Coordinates>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":12,"info_text":null,"route":[]} branches 0, 3 and 8 run: id is 12,
            // infoText stays null and route is empty. Every other text member stays null.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> invoiceId = stringAdapter.fromJson(reader)
                2 -> startInfo = stringAdapter.fromJson(reader)
                3 -> infoText = stringAdapter.fromJson(reader)
                4 -> infoValue = stringAdapter.fromJson(reader)
                5 -> infoDetail = stringAdapter.fromJson(reader)
                6 -> driverInfo = stringAdapter.fromJson(reader)
                7 -> vehicleInfo = stringAdapter.fromJson(reader)
                // Unlike the text members, route may be absent but not null. An explicit null
                // throws here, while absence leaves it null until the default below applies.
                8 -> route = listOfCoordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("route", "route", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked only after endObject, so a document without it fails once the whole object
        // has been consumed.
        return RideHistory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            invoiceId = invoiceId ?: null,
            startInfo = startInfo ?: null,
            infoText = infoText ?: null,
            infoValue = infoValue ?: null,
            infoDetail = infoDetail ?: null,
            driverInfo = driverInfo ?: null,
            vehicleInfo = vehicleInfo ?: null,
            route = route ?: emptyList(),
        )
    }

    /**
     * All nine names are written even when a text member is null. Whether those null members
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RideHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("invoice_id")
        stringAdapter.toJson(writer, value_.invoiceId)
        writer.name("start_info")
        stringAdapter.toJson(writer, value_.startInfo)
        writer.name("info_text")
        stringAdapter.toJson(writer, value_.infoText)
        writer.name("info_value")
        stringAdapter.toJson(writer, value_.infoValue)
        writer.name("info_detail")
        stringAdapter.toJson(writer, value_.infoDetail)
        writer.name("driver_info")
        stringAdapter.toJson(writer, value_.driverInfo)
        writer.name("vehicle_info")
        stringAdapter.toJson(writer, value_.vehicleInfo)
        writer.name("route")
        listOfCoordinatesAdapter.toJson(writer, value_.route)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RideHistory)"
}
