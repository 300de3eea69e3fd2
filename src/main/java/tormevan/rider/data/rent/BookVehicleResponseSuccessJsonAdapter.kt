/*
 * Converts BookVehicleResponseSuccess to and from a JSON object with the keys rental and vehicle.
 * Each value goes through an adapter that is looked up once from the Moshi instance when this
 * adapter is built. fromJson collects both values in any key order and builds the object only
 * after the closing brace, while toJson writes them back in a fixed order. Both fields are
 * required, so a missing key or an explicit null throws instead of producing a partial object.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders

class BookVehicleResponseSuccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookVehicleResponseSuccess>() {

    /**
     * The key order here fixes the indexes that selectName returns: 0 is rental, 1 is vehicle and
     * -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rental",
        "vehicle",
    )

    private val rentalAdapter: JsonAdapter<Rental> =
        moshi.adapter(Rental::class.java, emptySet(), "rental")

    private val vehicleAdapter: JsonAdapter<RentalVehicle> =
        moshi.adapter(RentalVehicle::class.java, emptySet(), "vehicle")

    override fun fromJson(reader: JsonReader): BookVehicleResponseSuccess {
        reader.beginObject()

        var rental: Rental? = null
        var vehicle: RentalVehicle? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the reply don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value replaces the earlier one.
                    rental = rentalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rental", "rental", reader)
                }
                1 -> {
                    vehicle = vehicleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicle", "vehicle", reader)
                }
            }
        }
        reader.endObject()

        return BookVehicleResponseSuccess(
            rental ?: throw Util.missingProperty("rental", "rental", reader),
            vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BookVehicleResponseSuccess?): Unit {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rental")
        rentalAdapter.toJson(writer, value.rental)
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.build(48, "GeneratedJsonAdapter(BookVehicleResponseSuccess)")
}
