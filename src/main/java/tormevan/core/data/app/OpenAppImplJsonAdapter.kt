/*
 * Reads and writes OpenAppImpl under the keys update_required and update_link. The flag is read as
 * a boxed Boolean, so a JSON null can be told apart and refused, while an absent key yields false
 * after the loop.
 */
package tormevan.core.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes OpenAppImpl. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class OpenAppImplJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenAppImpl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("update_required", "update_link")

    /**
     * Boxed type, so the adapter returns null for a JSON null instead of failing inside the
     * reader.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMandatoryUpdate")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "updateDetails")

    override fun fromJson(reader: JsonReader): OpenAppImpl {
        var isMandatoryUpdate: Boolean? = null
        var updateDetails: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and its JSON key, isMandatoryUpdate and
                // update_required, since they differ.
                0 -> isMandatoryUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatoryUpdate", "update_required", reader)
                1 -> updateDetails = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} gives isMandatoryUpdate false and updateDetails null, and {"update_link":null} gives
        // the same.
        return OpenAppImpl(
            isMandatoryUpdate = isMandatoryUpdate ?: false,
            updateDetails = updateDetails ?: null,
        )
    }

    /**
     * Null input is refused; both keys are written, and a null update_link goes through the
     * nullable string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: OpenAppImpl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_required")
        booleanAdapter.toJson(writer, value_.isMandatoryUpdate)
        writer.name("update_link")
        stringAdapter.toJson(writer, value_.updateDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenAppImpl)"
}
