/*
 * Maps MoreVehicleActionsArgs to and from a JSON object with six keys. fromJson holds each key's
 * value in a local, matched by its index in options, and calls the constructor only after the
 * object is closed. toJson always writes all six keys in the same order. Each field has its own
 * adapter: primitive-class adapters for vehicleId and isReserved, boxed or nullable ones for the
 * optional fields, and one Coordinates adapter obtained from the same Moshi instance.
 */
package tormevan.app.ui.screens.morevehicleactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

/**
 * Reads and writes MoreVehicleActionsArgs. vehicleId, isReserved and coordinates are required:
 * absent or null throws; the nullable fields may be absent.
 */
class MoreVehicleActionsArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoreVehicleActionsArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicleId", "vehicleName", "reservationMinutes", "isReserved", "coordinates", "optionEnabled",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "vehicleId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vehicleName")
    /**
     * The boxed Integer class yields an adapter that accepts JSON null, unlike the primitive int
     * adapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationMinutes")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReserved")
    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "optionEnabled")

    override fun fromJson(reader: JsonReader): MoreVehicleActionsArgs {
        var vehicleId: Int? = null
        var vehicleName: String? = null
        var reservationMinutes: Int? = null
        var isReserved: Boolean? = null
        var coordinates: Coordinates? = null
        var optionEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit null as they are read; an absent key is only
                // detected after the loop.
                0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)
                1 -> vehicleName = nullableStringAdapter.fromJson(reader)
                // An absent or null reservationMinutes stays null, and so does optionEnabled. Null
                // is also their constructor default, so no defaults mask is needed.
                2 -> reservationMinutes = nullableIntAdapter.fromJson(reader)
                3 -> isReserved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReserved", "isReserved", reader)
                4 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                5 -> optionEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    // selectName does not consume an unmatched name, which is why skipName comes
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in argument order: vehicleId, then isReserved, then
        // coordinates. With all three absent, the error names vehicleId.
        return MoreVehicleActionsArgs(
            vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
            vehicleName = vehicleName,
            reservationMinutes = reservationMinutes,
            isReserved = isReserved ?: throw Util.missingProperty("isReserved", "isReserved", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            optionEnabled = optionEnabled,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoreVehicleActionsArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleId")
        intAdapter.toJson(writer, value_.vehicleId)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name("reservationMinutes")
        nullableIntAdapter.toJson(writer, value_.reservationMinutes)
        writer.name("isReserved")
        booleanAdapter.toJson(writer, value_.isReserved)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("optionEnabled")
        // A null optionEnabled is passed to the nullable adapter like any other value. Whether the
        // key then appears in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.optionEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MoreVehicleActionsArgs)"
}
