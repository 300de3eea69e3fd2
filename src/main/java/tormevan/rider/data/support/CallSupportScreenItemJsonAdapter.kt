/*
 * Binds CallSupportScreenItem to a JSON object with five keys, each required and non-null.
 * fromJson fills one nullable local per key and builds the item only after the object closes.
 * toJson writes the keys back in the same fixed order. The String, TopicType and CallTypeData
 * adapters come from the Moshi instance passed in, so nested data is handled by whatever adapter
 * that Moshi returns for CallTypeData.
 */
package tormevan.rider.data.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.help.topic.TopicType

public class CallSupportScreenItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallSupportScreenItem>() {
	/**
	 * The index in this list is what selectName returns, so it must stay aligned with the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "iconTint", "type",
	    "data")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "title")

	private val typeAdapter: JsonAdapter<TopicType> = moshi.adapter(TopicType::class.java,
			emptySet(), "type")

	private val dataAdapter: JsonAdapter<CallTypeData> = moshi.adapter(CallTypeData::class.java,
			emptySet(), "data")

	override fun fromJson(reader: JsonReader): CallSupportScreenItem {
		var title: String? = null
		var icon: String? = null
		var iconTint: String? = null
		var type: TopicType? = null
		var data: CallTypeData? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails here at once; a repeated key simply overwrites the
				// earlier value.
				0 -> title = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("title", "title", reader)
				1 -> icon = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("icon", "icon", reader)
				2 -> iconTint = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("iconTint", "iconTint",
					reader)

				3 -> type = typeAdapter.fromJson(reader) ?:
						throw unexpectedNull("type", "type", reader)
				// Error messages report this property as data_, while the JSON key stays data.
				4 -> data = dataAdapter.fromJson(reader) ?:
						throw unexpectedNull("data_", "data", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The checks run in argument order, so when several keys are absent the error names title
		// first, then icon, iconTint, type and data.
		return CallSupportScreenItem(title ?: throw missingProperty("title", "title", reader),
				icon ?: throw missingProperty("icon", "icon", reader),
				iconTint ?: throw missingProperty("iconTint", "iconTint", reader),
				type ?: throw missingProperty("type", "type", reader),
				data ?: throw missingProperty("data_", "data", reader))
	}

	override fun toJson(writer: JsonWriter, value_: CallSupportScreenItem?) {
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
		writer.name("data")
		dataAdapter.toJson(writer, value_.data)
		writer.endObject()
	}

	override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(CallSupportScreenItem)") }
}
