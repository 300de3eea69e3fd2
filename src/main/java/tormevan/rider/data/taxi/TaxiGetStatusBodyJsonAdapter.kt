/*
 * Converts TaxiGetStatusBody to and from a JSON object with event, user_longitude and
 * user_latitude, all required. fromJson collects each value into a nullable local, skipping
 * unknown keys. It then builds the body, throwing if any key is missing. toJson writes the three
 * keys in that order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxiGetStatusBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiGetStatusBody>() {

    private val options: Options = Options.of(
        "event",
        "user_longitude",
        "user_latitude"
    )

    private val eventAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "event"
    )

    // Shared by both coordinates
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "userLongitude"
    )

    override fun fromJson(reader: JsonReader): TaxiGetStatusBody? {
        var event: String? = null
        // Boxed Double locals let null mean the key has not been seen yet, which a primitive
        // default such as 0.0 could not signal.
        var userLongitude: Double? = null
        var userLatitude: Double? = null

        // beginObject fails unless the next token starts an object, so a bare array or value is
        // rejected before any key is read.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> event = eventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                // Both coordinates go through the one double adapter; a JSON null for either
                // throws immediately.
                1 -> userLongitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userLongitude", "user_longitude", reader)
                2 -> userLatitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userLatitude", "user_latitude", reader)
            }
        }

        reader.endObject()

        // Checks run in argument order, so when several keys are missing the error names event
        // first, then user_longitude.
        return TaxiGetStatusBody(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            userLongitude = userLongitude ?: throw Util.missingProperty("userLongitude", "user_longitude", reader),
            userLatitude = userLatitude ?: throw Util.missingProperty("userLatitude", "user_latitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxiGetStatusBody?) {
        // Null input throws; wrap in nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            writer.name("event")
            eventAdapter.toJson(writer, value_.event)
            writer.name("user_longitude")
            doubleAdapter.toJson(writer, value_.userLongitude)
            writer.name("user_latitude")
            doubleAdapter.toJson(writer, value_.userLatitude)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxiGetStatusBody)"
}
