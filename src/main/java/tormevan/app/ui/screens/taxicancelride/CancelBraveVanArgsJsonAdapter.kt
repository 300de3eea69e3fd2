/*
 * Turns CancelBraveVanArgs to and from a JSON object with a single rideId key. fromJson reads the
 * whole object before it builds the value, and toJson writes under the same key, so an instance
 * written here reads back equal.
 */
package tormevan.app.ui.screens.taxicancelride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [CancelBraveVanArgs]. */
class CancelBraveVanArgsJsonAdapter(moshi: Moshi) : JsonAdapter<CancelBraveVanArgs>() {

    /** The index of each name here is its branch below; any other name is skipped. */
    private val options = Options.of("rideId")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "rideId")

    override fun fromJson(reader: JsonReader): CancelBraveVanArgs {
        var rideId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for rideId throws here at once, while an absent key is caught
                // only after the loop; a repeated key keeps its last value.
                0 -> rideId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rideId", "rideId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return CancelBraveVanArgs(
            rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelBraveVanArgs?) {
        // Null input is refused; wrap the adapter with nullSafe() to write a nullable value.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rideId"); intAdapter.toJson(writer, value.rideId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CancelBraveVanArgs)") }
}
