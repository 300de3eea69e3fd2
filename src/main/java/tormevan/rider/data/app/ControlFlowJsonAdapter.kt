/*
 * Converts ControlFlow to and from a JSON object with the names "type", "title" and "icon". type
 * and title are required: a JSON null for either throws while it is read, and an absent one throws
 * once the object has closed. icon may be null or absent. toJson writes all three names back in
 * the options' order.
 */
package tormevan.rider.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ControlFlow. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class ControlFlowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlFlow>() {
    /**
     * The positions in this list (type 0, title 1, icon 2) are the keys that fromJson's branches
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ControlFlow {
        var type: String? = null
        var title: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type and title share the same rule, so {"type":null} throws here even when a
                // title follows it.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked before title, so an object missing both reports type as the missing
        // property.
        return ControlFlow(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            icon = icon ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlFlow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes both required strings and the optional icon, so reading the output back
        // gives an equal ControlFlow.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ControlFlow)"
}
