/*
 * Converts MapIcons to and from JSON: eight optional strings, all read and written by one shared
 * nullable String adapter. fromJson leaves each field null until its name appears, skips names
 * outside the eight and builds the result only after the object closes. toJson writes all eight
 * names in the order of the options table. No field is required, so an empty object gives a
 * MapIcons with every link null.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes MapIcons. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class MapIconsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapIcons>() {
    /**
     * Order matters: position n here is branch n in fromJson, so single is 0 and centered_other is
     * 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("single", "medium", "full", "other", "centered_single", "centered_medium", "centered_full", "centered_other")

    /**
     * Typed as String?, so a JSON null for any of the eight names is stored as null rather than
     * rejected. "single" is the field name Moshi reports if it cannot find an adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "single")

    override fun fromJson(reader: JsonReader): MapIcons {
        var single: String? = null
        var medium: String? = null
        var full: String? = null
        var other: String? = null
        var centeredSingle: String? = null
        var centeredMedium: String? = null
        var centeredFull: String? = null
        var centeredOther: String? = null
        reader.beginObject()
        // A name that appears twice keeps its last value, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> single = stringAdapter.fromJson(reader)
                1 -> medium = stringAdapter.fromJson(reader)
                2 -> full = stringAdapter.fromJson(reader)
                3 -> other = stringAdapter.fromJson(reader)
                4 -> centeredSingle = stringAdapter.fromJson(reader)
                5 -> centeredMedium = stringAdapter.fromJson(reader)
                6 -> centeredFull = stringAdapter.fromJson(reader)
                7 -> centeredOther = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"full": "a", "centered_full": "b", "size": 3} gives full "a" and
        // centeredFull "b", leaves the other six null and skips "size".
        return MapIcons(
            single = single ?: null,
            medium = medium ?: null,
            full = full ?: null,
            other = other ?: null,
            centeredSingle = centeredSingle ?: null,
            centeredMedium = centeredMedium ?: null,
            centeredFull = centeredFull ?: null,
            centeredOther = centeredOther ?: null,
        )
    }

    /**
     * All eight names are written even when their values are null. Whether a null name reaches the
     * output is up to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MapIcons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("single")
        stringAdapter.toJson(writer, value_.single)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("full")
        stringAdapter.toJson(writer, value_.full)
        writer.name("other")
        stringAdapter.toJson(writer, value_.other)
        writer.name("centered_single")
        stringAdapter.toJson(writer, value_.centeredSingle)
        writer.name("centered_medium")
        stringAdapter.toJson(writer, value_.centeredMedium)
        writer.name("centered_full")
        stringAdapter.toJson(writer, value_.centeredFull)
        writer.name("centered_other")
        stringAdapter.toJson(writer, value_.centeredOther)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MapIcons)"
}
