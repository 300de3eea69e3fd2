/*
 * Reads and writes LocalizationResponse. Each key's value goes into a nullable local during the
 * loop. The defaults and the required check on code are applied together only after endObject, so
 * key order never matters.
 */
package tormevan.core.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LocalizationResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class LocalizationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalizationResponse>() {
    /**
     * Index order matches the branches: code 0, language_name 1, date_updated 2, translations 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "language_name", "date_updated", "translations")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Built with Types.newParameterizedType because no single class names a Map<String, String>;
     * Moshi's map adapter reads a JSON object into it.
     */
    private val mapStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "translations")

    override fun fromJson(reader: JsonReader): LocalizationResponse {
        var code: String? = null
        var languageName: String? = null
        var dateUpdated: String? = null
        var translations: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code refuses an explicit null here; an absent code is caught after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> languageName = stringAdapter.fromJson(reader)
                2 -> dateUpdated = stringAdapter.fromJson(reader)
                // translations treats absence and null differently: {"code":"en"} gives an empty
                // map, but {"code":"en","translations":null} throws.
                3 -> translations = mapStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // languageName and dateUpdated end up null whether their keys are absent or hold null.
        return LocalizationResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            languageName = languageName ?: null,
            dateUpdated = dateUpdated ?: null,
            translations = translations ?: emptyMap(),
        )
    }

    /**
     * Writes every key, including translations when the map is empty, so reading the output back
     * gives an equal value.
     */
    override fun toJson(writer: JsonWriter, value_: LocalizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("language_name")
        stringAdapter.toJson(writer, value_.languageName)
        writer.name("date_updated")
        stringAdapter.toJson(writer, value_.dateUpdated)
        writer.name("translations")
        mapStringStringAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalizationResponse)"
}
