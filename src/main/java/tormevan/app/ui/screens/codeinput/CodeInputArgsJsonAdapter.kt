package tormevan.app.ui.screens.codeinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [CodeInputArgs]. */
class CodeInputArgsJsonAdapter(moshi: Moshi) : JsonAdapter<CodeInputArgs>() {

    /** The index of each name here is its branch below; any other name is skipped. */
    private val options = Options.of("isFromScanButton")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isFromScanButton")

    override fun fromJson(reader: JsonReader): CodeInputArgs {
        var isFromScanButton: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFromScanButton = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFromScanButton", "isFromScanButton", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return CodeInputArgs(
            isFromScanButton = isFromScanButton ?: throw Util.missingProperty("isFromScanButton", "isFromScanButton", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeInputArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isFromScanButton"); booleanAdapter.toJson(writer, value.isFromScanButton)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(CodeInputArgs)") }
}
