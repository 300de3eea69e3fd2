/*
 * Reads and writes a ModelAvailabilityDates as a JSON object with two required string members,
 * pick_up_date and return_date. fromJson walks the object once, matches each name against the
 * options table and hands the value to the one shared string adapter, skipping unknown names. A
 * member that is present but null fails at once, while one that never appeared fails only after
 * endObject, when the object is built. toJson writes both names in a fixed order and rejects a
 * null value.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import strings.StringBuilders
import com.squareup.moshi.internal.Util

/**
 * Generated code. Do not modify!
 */
class ModelAvailabilityDatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModelAvailabilityDates>() {
	private val options: Options = Options.of("pick_up_date","return_date")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pickupDate")

    override fun fromJson(reader: JsonReader): ModelAvailabilityDates {
		var pickupDate: String? = null
        var returnDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
		  // selectName gives 0 for pick_up_date, 1 for return_date and -1 for any other name,
		  // following the order in options.
		  when (reader.selectName(options)) {
            0 -> {
              pickupDate = stringAdapter.fromJson(reader)
              if (pickupDate == null) {
                throw Util.unexpectedNull("pickupDate", "pick_up_date", reader)
              }
            }
            1 -> {
              returnDate = stringAdapter.fromJson(reader)
              if (returnDate == null) {
                throw Util.unexpectedNull("returnDate", "return_date", reader)
              }
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
		}
		reader.endObject()
        
		// If a key appears twice, the last value wins. A missing key throws here rather than
		// inside the loop, because absence is only known once the whole object has been read.
		return ModelAvailabilityDates(
			pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate",
          "pick_up_date", reader),
			returnDate = returnDate ?: throw Util.missingProperty("returnDate",
          "return_date", reader),
		)
	}

    override fun toJson(writer: JsonWriter, value_: ModelAvailabilityDates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
		writer.beginObject()
		writer.name("pick_up_date")
        stringAdapter.toJson(writer, value_.pickupDate)
        writer.name("return_date")
        stringAdapter.toJson(writer, value_.returnDate)
		writer.endObject()
	}

    override fun toString(): String = StringBuilders.build(44, "GeneratedJsonAdapter(ModelAvailabilityDates)")
}
