/*
 * Converts a RenlaLorResponse, which holds a list of InputField and an optional message, to and
 * from a JSON object. The list goes through an adapter for List of InputField taken from the Moshi
 * passed in, so each element is read by whatever adapter that Moshi has for InputField.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RenlaLorResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class RenlaLorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RenlaLorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("input_fields", "message")

    private val listOfInputFieldAdapter: JsonAdapter<List<InputField>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InputField::class.java), emptySet(), "inputFields")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RenlaLorResponse {
        var inputFields: List<InputField>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null input_fields throws, but an absent one becomes an empty list below, so {}
                // and {"message": "ok"} both read with no fields. A repeated key keeps its last
                // value.
                0 -> inputFields = listOfInputFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputFields", "input_fields", reader)
                // A message that is null and one that is absent both give null.
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RenlaLorResponse(
            inputFields = inputFields ?: emptyList(),
            message = message ?: null,
        )
    }

    /**
     * Writes input_fields before message; an empty list is written as [].
     */
    override fun toJson(writer: JsonWriter, value_: RenlaLorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input_fields")
        listOfInputFieldAdapter.toJson(writer, value_.inputFields)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RenlaLorResponse)"
}
