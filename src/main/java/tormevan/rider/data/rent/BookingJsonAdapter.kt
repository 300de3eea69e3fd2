/*
 * Reads and writes Booking as a JSON object with the keys rental and vehicle, each handled by an
 * adapter fetched from Moshi when this adapter is built. fromJson scans the keys in any order,
 * stores the ones it recognises and builds the Booking after endObject. toJson always emits rental
 * before vehicle. A key that is absent or set to null throws rather than yielding a Booking with a
 * gap.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders

class BookingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Booking>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rental",
        "vehicle",
    )

    private val rentalAdapter: JsonAdapter<Rental> =
        moshi.adapter(Rental::class.java, emptySet(), "rental")

    private val vehicleAdapter: JsonAdapter<RentalVehicle> =
        moshi.adapter(RentalVehicle::class.java, emptySet(), "vehicle")

    override fun fromJson(reader: JsonReader): Booking {
        reader.beginObject()

        var rental: Rental? = null
        var vehicle: RentalVehicle? = null

        while (reader.hasNext()) {
            // selectName maps the key to its index in options, and -1 means no match.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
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

        // Both checks run after the whole object has been consumed, so a missing key is reported
        // only once the reader has passed the closing brace.
        return Booking(
            rental ?: throw Util.missingProperty("rental", "rental", reader),
            vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Booking?): Unit {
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
        StringBuilders.build(29, "GeneratedJsonAdapter(Booking)")
}
