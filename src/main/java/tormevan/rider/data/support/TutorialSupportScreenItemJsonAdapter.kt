/*
 * Reads and writes TutorialSupportScreenItem as a JSON object with four required, non-null keys:
 * title, icon, iconTint and type. One string adapter serves the three string keys and a TopicType
 * adapter serves type; both are obtained from the Moshi instance at construction. Reading loops
 * over the keys once, skips unlisted ones, and builds the item only after all four checks pass.
 * Writing emits the four keys in that order.
 */
package tormevan.rider.data.support

import strings.StringBuilders
import app.help.topic.TopicType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TutorialSupportScreenItemJsonAdapter(moshi: Moshi) : JsonAdapter<TutorialSupportScreenItem>() {
    /**
     * Option indexes 0 to 3 follow this order and drive the when branches, so adding a key means
     * extending both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "iconTint", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val typeAdapter: JsonAdapter<TopicType> = moshi.adapter(TopicType::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): TutorialSupportScreenItem {
        var title: String? = null
        var icon: String? = null
        var iconTint: String? = null
        var type: TopicType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result leaves the unknown name unread, so the name is skipped before its value.
            // Repeated keys overwrite earlier ones.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit null fails at once, inside the loop, with the key and the reader
                    // path in the message.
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
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object lacking both icon and type reports
        // icon first.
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
        return TutorialSupportScreenItem(
                title = title,
                icon = icon,
                iconTint = iconTint,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: TutorialSupportScreenItem?) {
        // Null items are refused; callers that need a JSON null should wrap this adapter with
        // nullSafe().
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
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(47, "GeneratedJsonAdapter(TutorialSupportScreenItem)")

}
