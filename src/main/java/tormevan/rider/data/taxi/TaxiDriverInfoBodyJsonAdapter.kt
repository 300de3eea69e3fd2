/*
 * Converts TaxiDriverInfoBody to and from a JSON object whose only known key is ride_id, skipping
 * any other key when reading.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxiDriverInfoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiDriverInfoBody>() {
    private val options: Options = Options.of("ride_id")
    private val rideIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "rideId"
    )

    override fun fromJson(reader: JsonReader): TaxiDriverInfoBody? {
        // Stays null until ride_id is read, so null after the loop means the key was absent and
        // building the body throws a missing-property error.
        var rideId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once; if ride_id appears twice, the later value wins.
                0 -> rideId = rideIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideId", "ride_id", reader)
            }
        }

        reader.endObject()

        return TaxiDriverInfoBody(
            rideId = rideId ?: throw Util.missingProperty("rideId", "ride_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxiDriverInfoBody?) {
        // Null input throws; wrap the adapter in nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_id")
        rideIdAdapter.toJson(writer, value_.rideId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxiDriverInfoBody)"
}
