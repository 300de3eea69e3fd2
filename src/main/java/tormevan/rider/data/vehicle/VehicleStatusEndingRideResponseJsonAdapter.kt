/*
 * Converts VehicleStatusEndingRideResponse to and from a JSON object with Moshi, mapping six JSON
 * keys onto its properties. fromJson reads keys in any order and records in a bitmask which ones
 * appeared. It then builds the object with the primary constructor when all six were seen, or
 * otherwise with a reflectively found defaults constructor cached in a volatile field. toJson
 * writes all six keys in option-table order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

import java.lang.reflect.Constructor

class VehicleStatusEndingRideResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleStatusEndingRideResponse>() {
    /**
     * The index of each key here is the value selectName returns and the mask bit fromJson clears,
     * so reordering keys means renumbering the when branches and the bits together.
     */
    private val endingRideOptions: CompositionSetup =
        CompositionSetup.of(
            "message",
            "scooter",
            "is_available",
            "end_ride_photos",
            "action",
            "paid_zone",
        )

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val vehicleAdapter: JsonAdapter<SharingVehicle?> =
        moshi.adapter(SharingVehicle::class.java, emptySet(), "vehicle")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailable")

    /**
     * Decodes end_ride_photos; the property is non-null, so fromJson turns a null result from this
     * adapter into an error.
     */
    private val photoTextsAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "cydeZoTexts",
        )

    /**
     * Filled by the first fromJson call that finds a key missing, so the reflective lookup runs
     * once and later calls reuse the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<VehicleStatusEndingRideResponse>? = null

    override fun fromJson(reader: JsonReader): VehicleStatusEndingRideResponse {
        var message: String? = null
        var vehicle: SharingVehicle? = null
        var isAvailable: Boolean? = null
        var cydeZoTexts: List<List<String>>? = null
        var action: String? = null
        var paidZone: Boolean? = null
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            // selectName yields an index into endingRideOptions, or -1 for an unlisted key, which
            // is skipped together with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(endingRideOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    // Bit i matches constructor parameter i; clearing it marks the key as present,
                    // even when its value was null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    vehicle = vehicleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit null throws a JsonDataException naming both the property and the
                    // JSON key, while an absent key leaves the variable null and its bit set.
                    cydeZoTexts =
                        photoTextsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cydeZoTexts",
                                "end_ride_photos",
                                reader,
                            )
                    mask = mask and 8.inv()
                }
                4 -> {
                    action = messageAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    paidZone = booleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps.
        return if (mask == -64) {
            // -64 is -1 with the low six bits cleared, meaning all six keys appeared; a null
            // end_ride_photos would already have thrown, which the !! relies on.
            VehicleStatusEndingRideResponse(
                message = message,
                vehicle = vehicle,
                isAvailable = isAvailable,
                cydeZoTexts = cydeZoTexts!!,
                action = action,
                paidZone = paidZone,
            )
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the six property types, then the
                // Int mask and a DefaultConstructorMarker; these types must match the class
                // exactly or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor =
                    VehicleStatusEndingRideResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        SharingVehicle::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.cachedConstructor = localConstructor
            }
            // For JSON holding only message and scooter, mask is -1 & ~1 & ~2 = -4, so bits 2 to 5
            // stay set and those four parameters take their declared defaults, ignoring the nulls
            // passed; the trailing null fills the marker slot.
            localConstructor.newInstance(
                message,
                vehicle,
                isAvailable,
                cydeZoTexts,
                action,
                paidZone,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VehicleStatusEndingRideResponse?,
    ) {
        // A null object is refused here; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("scooter")
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("end_ride_photos")
        photoTextsAdapter.toJson(writer, value.cydeZoTexts)
        writer.name("action")
        messageAdapter.toJson(writer, value.action)
        writer.name("paid_zone")
        booleanAdapter.toJson(writer, value.paidZone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleStatusEndingRideResponse)"
}
