/*
 * Maps the three DialogIcon kinds onto one flat JSON object tagged by type. fromJson first
 * collects every known field into nullable locals, in any key order. Only after the object ends
 * does it pick the kind from type and check that kind's required field. toJson writes the tag
 * first and then only the chosen kind's fields, with the same constants that fromJson matches.
 */
package tormevan.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DialogIcon as an object whose "type" (url, emoji or res) names the kind of
 * icon, beside that kind's fields. An unknown type reads as null.
 */
class DialogIconJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DialogIcon>() {
    /**
     * One option list serves all kinds, so width and height are shared by the url and res kinds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "url", "width", "height", "size", "emoji", "res_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Boxed Int, so an explicit JSON null reads as null instead of throwing; the same adapter
     * reads width, height, size and res_id.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    override fun fromJson(reader: JsonReader): DialogIcon? {
        var type: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var size: Int? = null
        var emoji: String? = null
        var resId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                2 -> width = intAdapter.fromJson(reader)
                3 -> height = intAdapter.fromJson(reader)
                4 -> size = intAdapter.fromJson(reader)
                5 -> emoji = stringAdapter.fromJson(reader)
                6 -> resId = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields of other kinds are read and then dropped: {"type":"emoji","emoji":"x","url":"y"}
        // gives an EmojiDialogIcon with no size. An absent or null type also falls to else and
        // gives null.
        return when (type) {
            URL -> DialogIcon.UrlDialogIcon(
                url ?: throw Util.missingProperty("url", "url", reader), width, height)
            EMOJI -> DialogIcon.EmojiDialogIcon(
                size, emoji ?: throw Util.missingProperty("emoji", "emoji", reader))
            // A missing or null res_id throws, naming the property resId and the JSON key res_id.
            RES -> DialogIcon.ResDialogIcon(
                resId ?: throw Util.missingProperty("resId", "res_id", reader), width, height)
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value_: DialogIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The branches cover each subclass of the sealed class, so a new kind needs a branch here,
        // one in fromJson and a constant below.
        when (value_) {
            is DialogIcon.UrlDialogIcon -> {
                writer.name("type").value(URL)
                writer.name("url").value(value_.url)
                writer.name("width")
                intAdapter.toJson(writer, value_.width)
                writer.name("height")
                intAdapter.toJson(writer, value_.height)
            }
            is DialogIcon.EmojiDialogIcon -> {
                writer.name("type").value(EMOJI)
                writer.name("size")
                intAdapter.toJson(writer, value_.size)
                writer.name("emoji").value(value_.emoji)
            }
            is DialogIcon.ResDialogIcon -> {
                writer.name("type").value(RES)
                writer.name("res_id").value(value_.resId)
                writer.name("width")
                intAdapter.toJson(writer, value_.width)
                writer.name("height")
                intAdapter.toJson(writer, value_.height)
            }
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogIcon)"

    private companion object {
        const val URL = "url"
        const val EMOJI = "emoji"
        const val RES = "res"
    }
}
