/*
 * Maps CallTypeData to a one-key JSON object holding phone, which must be a non-null string; any
 * other keys are skipped.
 */
package tormevan.rider.data.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CallTypeDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallTypeData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("phone")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "phone")

	override fun fromJson(reader: JsonReader): CallTypeData {
		var phone: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for phone throws here instead of waiting for the missing-key check
				// below.
				0 -> phone = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("phone", "phone", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// phone is still null only if the key never appeared, which raises missingProperty with
		// the reader's path.
		return CallTypeData(phone ?: throw missingProperty("phone", "phone", reader))
	}

	override fun toJson(writer: JsonWriter, value_: CallTypeData?) {
		// Null input is rejected; wrapping the adapter with nullSafe lets callers write JSON null
		// instead.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("phone")
		stringAdapter.toJson(writer, value_.phone)
		writer.endObject()
	}

	override fun toString(): String = buildString(34) {
			append("GeneratedJsonAdapter(CallTypeData)") }
}
