/*
 * Converts ScanCodeArgs to and from a two-key JSON object. Both keys share one boolean adapter,
 * and both are required: a JSON null throws while the value is read, and an absent key throws when
 * the args are built.
 */
package tormevan.app.ui.screens.codescan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [ScanCodeArgs]. */
class ScanCodeArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ScanCodeArgs>() {

    /** The index of each name here is its branch below; any other name is skipped. */
    private val options = Options.of("isFromScanButton", "enabled")

    /**
     * Boolean::class.java resolves to the primitive boolean class, so this one adapter serves both
     * keys.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isFromScanButton")

    override fun fromJson(reader: JsonReader): ScanCodeArgs {
        var isFromScanButton: Boolean? = null
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFromScanButton = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFromScanButton", "isFromScanButton", reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The keys are listed in options in the reverse of the constructor's order, so the args
        // are passed by name.
        return ScanCodeArgs(
            isFromScanButton = isFromScanButton ?: throw Util.missingProperty("isFromScanButton", "isFromScanButton", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScanCodeArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes isFromScanButton before enabled, matching the order in options.
        writer.name("isFromScanButton"); booleanAdapter.toJson(writer, value.isFromScanButton)
        writer.name("enabled"); booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the text: 21 characters of prefix, 12 of the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ScanCodeArgs)") }
}
