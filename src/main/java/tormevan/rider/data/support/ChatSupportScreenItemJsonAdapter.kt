/*
 * Binds ChatSupportScreenItem to a JSON object keyed title, icon, iconTint and type, all required
 * and non-null. fromJson collects each value into a nullable local, skips unrecognized keys, and
 * constructs the item only after endObject. toJson writes the four keys in that order.
 */
package tormevan.rider.data.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.help.topic.TopicType

public class ChatSupportScreenItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatSupportScreenItem>() {
	/**
	 * selectName returns positions in this list, matching the when branches 0 to 3 below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "iconTint", "type")

	/**
	 * One String adapter serves title, icon and iconTint; the third argument only names the field
	 * for Moshi's error reporting.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "title")

	private val typeAdapter: JsonAdapter<TopicType> = moshi.adapter(TopicType::class.java,
			emptySet(), "type")

	override fun fromJson(reader: JsonReader): ChatSupportScreenItem {
		var title: String? = null
		var icon: String? = null
		var iconTint: String? = null
		var type: TopicType? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> title = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("title", "title", reader)
				1 -> icon = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("icon", "icon", reader)
				2 -> iconTint = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("iconTint", "iconTint",
					reader)

				// type goes through the Moshi-supplied TopicType adapter, so the form of its JSON
				// value depends on that adapter.
				3 -> type = typeAdapter.fromJson(reader) ?:
						throw unexpectedNull("type", "type", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent keys are caught here, after the whole object is read; e.g. an object lacking
		// iconTint fails with missingProperty for iconTint.
		return ChatSupportScreenItem(title ?: throw missingProperty("title", "title", reader),
				icon ?: throw missingProperty("icon", "icon", reader),
				iconTint ?: throw missingProperty("iconTint", "iconTint", reader),
				type ?: throw missingProperty("type", "type", reader))
	}

	override fun toJson(writer: JsonWriter, value_: ChatSupportScreenItem?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("icon")
		stringAdapter.toJson(writer, value_.icon)
		writer.name("iconTint")
		stringAdapter.toJson(writer, value_.iconTint)
		writer.name("type")
		typeAdapter.toJson(writer, value_.type)
		writer.endObject()
	}

	override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(ChatSupportScreenItem)") }
}
