/*
 * Converts MandatoryUpdateDialogArgs to and from a JSON object whose only known name is
 * "updateDetails". fromJson skips every other name and keeps the last updateDetails value it
 * reads. A JSON null or an absent name both leave it null. toJson writes that one name back.
 */
package tormevan.core.ui.screens.mandatoryupdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes MandatoryUpdateDialogArgs. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class MandatoryUpdateDialogArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MandatoryUpdateDialogArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateDetails")

    /**
     * The one String adapter handles the single field, and its nullable type lets a JSON null
     * through unchanged.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "updateDetails")

    override fun fromJson(reader: JsonReader): MandatoryUpdateDialogArgs {
        var updateDetails: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is needed here, because updateDetails is optional and null is also
                // its default.
                0 -> updateDetails = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MandatoryUpdateDialogArgs(
            updateDetails = updateDetails ?: null,
        )
    }

    /**
     * A null argument throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MandatoryUpdateDialogArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateDetails")
        stringAdapter.toJson(writer, value_.updateDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MandatoryUpdateDialogArgs)"
}
