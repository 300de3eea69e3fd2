/*
 * Turns a JSON object with the single required showNow flag into TaxiCalendarArgs and back; an
 * absent or null flag throws, and other keys are skipped.
 */
package tormevan.app.ui.screens.taxicalendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [TaxiCalendarArgs]. */
class TaxiCalendarArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiCalendarArgs>() {

    /** The index of each name here is its branch below; any other name is skipped. */
    private val options = Options.of("showNow")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so Moshi's boolean adapter
     * reads the value.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "showNow")

    override fun fromJson(reader: JsonReader): TaxiCalendarArgs {
        var showNow: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showNow = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showNow", "showNow", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TaxiCalendarArgs(
            showNow = showNow ?: throw Util.missingProperty("showNow", "showNow", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxiCalendarArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("showNow"); booleanAdapter.toJson(writer, value.showNow)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(TaxiCalendarArgs)") }
}
