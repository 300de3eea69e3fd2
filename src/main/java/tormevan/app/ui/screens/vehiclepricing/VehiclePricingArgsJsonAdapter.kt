/*
 * Reads a JSON object into a VehiclePricingArgs and writes one back with all nine keys. fromJson
 * seeds one local per field with that field's class default and overwrites it for each recognised
 * key, so the last duplicate wins. It skips unknown keys, then builds the object, with only
 * vehicleModelId required. toJson emits the fields in declaration order.
 */
package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [VehiclePricingArgs]; absent fields fall back to the class defaults. */
class VehiclePricingArgsJsonAdapter(moshi: Moshi) : JsonAdapter<VehiclePricingArgs>() {

    /**
     * Positions here are the indices that selectName returns and that the when in fromJson matches
     * on, so reordering this list means renumbering those branches.
     */
    private val options = Options.of(
        "vehicleId", "vehicleModelId", "pickupLocation", "returnLocation",
        "pickupDate", "returnDate", "v2Route", "selectedPackageId", "bookingId",
    )

    /**
     * The boxed Int type lets JSON null through. This one adapter serves vehicleId,
     * pickupLocation, returnLocation and bookingId, and intAdapter likewise serves both
     * vehicleModelId and selectedPackageId.
     */
    private val intNullableAdapter    = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "vehicleId")
    private val intAdapter            = moshi.adapter<Int>(Int::class.java,     emptySet(), "vehicleModelId")
    private val stringNullableAdapter = moshi.adapter<String?>(String::class.java,  emptySet(), "pickupDate")
    private val booleanAdapter        = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "v2Route")

    override fun fromJson(reader: JsonReader): VehiclePricingArgs {
        var vehicleId: Int? = null
        var vehicleModelId: Int? = null
        var pickupLocation: Int? = null
        var returnLocation: Int? = null
        var pickupDate: String? = null
        var returnDate: String? = null
        // Seeded with the defaults false and -1, so an absent v2Route or selectedPackageId keeps
        // those values, while an explicit null for either throws below.
        var v2Route: Boolean? = false
        var selectedPackageId: Int? = -1
        var bookingId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable fields accept an explicit null, which yields the same null as leaving
                // the key out.
                0 -> vehicleId = intNullableAdapter.fromJson(reader)
                1 -> vehicleModelId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleModelId", "vehicleModelId", reader)
                2 -> pickupLocation = intNullableAdapter.fromJson(reader)
                3 -> returnLocation = intNullableAdapter.fromJson(reader)
                4 -> pickupDate = stringNullableAdapter.fromJson(reader)
                5 -> returnDate = stringNullableAdapter.fromJson(reader)
                6 -> v2Route = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("v2Route", "v2Route", reader)
                7 -> selectedPackageId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedPackageId", "selectedPackageId", reader)
                8 -> bookingId = intNullableAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {"vehicleModelId":7,"v2Route":true,"foo":1} gives vehicleModelId 7, v2Route
        // true, selectedPackageId -1 and null for the rest; without vehicleModelId it throws here.
        return VehiclePricingArgs(
            vehicleId      = vehicleId,
            vehicleModelId = vehicleModelId
                ?: throw Util.missingProperty("vehicleModelId", "vehicleModelId", reader),
            pickupLocation   = pickupLocation,
            returnLocation   = returnLocation,
            pickupDate       = pickupDate,
            returnDate       = returnDate,
            v2Route          = v2Route ?: false,
            selectedPackageId = selectedPackageId ?: -1,
            bookingId        = bookingId,
        )
    }

    override fun toJson(writer: JsonWriter, value: VehiclePricingArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null fields are still handed to the nullable adapters, so the writer's null setting
        // decides whether those keys appear.
        writer.name("vehicleId");        intNullableAdapter.toJson(writer, value.vehicleId)
        writer.name("vehicleModelId");   intAdapter.toJson(writer, value.vehicleModelId)
        writer.name("pickupLocation");   intNullableAdapter.toJson(writer, value.pickupLocation)
        writer.name("returnLocation");   intNullableAdapter.toJson(writer, value.returnLocation)
        writer.name("pickupDate");       stringNullableAdapter.toJson(writer, value.pickupDate)
        writer.name("returnDate");       stringNullableAdapter.toJson(writer, value.returnDate)
        writer.name("v2Route");          booleanAdapter.toJson(writer, value.v2Route)
        writer.name("selectedPackageId"); intAdapter.toJson(writer, value.selectedPackageId)
        writer.name("bookingId");        intNullableAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the label's length.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(VehiclePricingArgs)") }
}
