/*
 * Converts Language to and from a JSON object in which the name "code" holds the property id and
 * "name" holds name. Both are required: a JSON null throws while the value is read, and an absent
 * one throws after the object closes. toJson writes id back under "code", so the mapping works the
 * same way in both directions.
 */
package tormevan.rider.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Language. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class LanguageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Language>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * The field name "id" is the Kotlin property's name, not the JSON name "code".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Language {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property (id) and its JSON name (code), so a
                // failure can be traced from either side.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before name, so an object lacking both reports id.
        return Language(
            id = id ?: throw Util.missingProperty("id", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Language?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // id goes out under "code", which is the name fromJson expects, so the output can be read
        // back.
        writer.name("code")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Language)"
}
