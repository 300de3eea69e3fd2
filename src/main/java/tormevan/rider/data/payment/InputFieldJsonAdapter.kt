/*
 * Maps one field that a corporate account form asks for: a required id and label, and an optional
 * max_length. fromJson fills locals by matched index. It rejects a null id or label at once, and a
 * missing one after endObject. toJson writes all three names.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes InputField. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class InputFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InputField>() {
    /**
     * Index 0 is id, 1 is label and 2 is max_length. The branches below follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "max_length")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * max_length uses the boxed Int so that a JSON null can be read as Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxLength")

    override fun fromJson(reader: JsonReader): InputField {
        var id: String? = null
        var label: String? = null
        var maxLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // max_length may be null or missing. A number that does not fit in an Int makes
                // the reader throw.
                2 -> maxLength = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Code","id":"c","max_length":8} yields id "c", label "Code" and
        // maxLength 8. Key order in the input does not matter.
        return InputField(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            maxLength = maxLength ?: null,
        )
    }

    /**
     * Fields are written as id, label, then max_length.
     */
    override fun toJson(writer: JsonWriter, value_: InputField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("max_length")
        intAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InputField)"
}
