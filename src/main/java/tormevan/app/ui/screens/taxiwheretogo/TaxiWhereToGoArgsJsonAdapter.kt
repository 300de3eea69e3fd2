/*
 * Turns a JSON object into a TaxiWhereToGoArgs and back, reading only the maxExtraWaypoints key.
 * fromJson walks the object's names, matches each against the one-entry options table and keeps
 * the last value seen. toJson always writes that single key.
 */
package tormevan.app.ui.screens.taxiwheretogo

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [TaxiWhereToGoArgs]. */
class TaxiWhereToGoArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiWhereToGoArgs>() {

    private val options = Options.of("maxExtraWaypoints")

    private val intAdapter    = moshi.adapter<Int>(Int::class.java,     emptySet(), "maxExtraWaypoints")

    override fun fromJson(reader: JsonReader): TaxiWhereToGoArgs {
        var maxExtraWaypoints: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is maxExtraWaypoints, and an explicit null fails here; an unknown key
                // such as "extra" gets -1 and is skipped together with its value.
                0    -> maxExtraWaypoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxExtraWaypoints", "maxExtraWaypoints", reader)
                -1   -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A missing key leaves the local null, so the error comes only after the whole object has
        // been consumed.
        return TaxiWhereToGoArgs(
            maxExtraWaypoints = maxExtraWaypoints
                ?: throw Util.missingProperty("maxExtraWaypoints", "maxExtraWaypoints", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxiWhereToGoArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("maxExtraWaypoints"); intAdapter.toJson(writer, value.maxExtraWaypoints)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(TaxiWhereToGoArgs)") }
}
