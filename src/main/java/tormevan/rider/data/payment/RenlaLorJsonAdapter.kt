/*
 * Converts a RenlaLor to and from a JSON object with the keys id, name and label. fromJson
 * collects the three values in nullable locals and checks id and name only once the object is
 * closed, so key order does not matter.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RenlaLor. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class RenlaLorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RenlaLor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "label")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RenlaLor {
        var id: Int? = null
        var name: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id or name fails here with an unexpected-null error naming both the
                // property and its JSON key, while label may be null.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> label = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is separate from the null check above: a key that never appeared leaves its
        // local null and throws a missing-property error here. For example, {"id": 7} fails for
        // name, and {"id": 7, "name": "Ops"} gives a label of null.
        return RenlaLor(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            label = label ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RenlaLor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RenlaLor)"
}
