/*
 * Converts EmailSupportScreenItem to and from a JSON object with the keys title, icon, iconTint,
 * type and data. Reading walks the object once and hands each matched value to the adapter for its
 * type. One string adapter serves the three string keys, and separate adapters handle TopicType
 * and EmailTypeData; all three are taken from the Moshi instance at construction. All five keys
 * are required and non-null, so the item is built only after every check passes. Writing emits the
 * same keys in the same order.
 */
package tormevan.rider.data.support

import strings.StringBuilders
import app.help.topic.TopicType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailSupportScreenItemJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSupportScreenItem>() {
    /**
     * Option indexes follow this order: 0 title, 1 icon, 2 iconTint, 3 type, 4 data. The when
     * branches below depend on these indexes, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "iconTint", "type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val typeAdapter: JsonAdapter<TopicType> = moshi.adapter(TopicType::class.java, emptySet(), "type")
    private val dataAdapter: JsonAdapter<EmailTypeData> = moshi.adapter(EmailTypeData::class.java, emptySet(), "data")
    override fun fromJson(reader: JsonReader): EmailSupportScreenItem {
        var title: String? = null
        var icon: String? = null
        var iconTint: String? = null
        var type: TopicType? = null
        var data_: EmailTypeData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When the key is not listed, selectName returns -1 without consuming the name, so the
            // name and the value must both be skipped. A repeated key simply overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with a JsonDataException that names the
                    // property, the key and the reader path, before the missing-key checks run.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }

                }
                2 -> {
                    iconTint = stringAdapter.fromJson(reader)
                    if (iconTint == null) {
                        throw Util.unexpectedNull("iconTint", "iconTint", reader)
                    }

                }
                3 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }

                }
                4 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their variable null and fail here in this order; for example,
        // {"title":"A"} fails on icon.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }
        if (iconTint == null) {
            throw Util.missingProperty("iconTint", "iconTint", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return EmailSupportScreenItem(
                title = title,
                icon = icon,
                iconTint = iconTint,
                type = type,
                data = data_
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailSupportScreenItem?) {
        // A null item is rejected instead of being written as JSON null; nullable positions need
        // the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("iconTint")
        stringAdapter.toJson(writer, value.iconTint)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(44, "GeneratedJsonAdapter(EmailSupportScreenItem)")

}
