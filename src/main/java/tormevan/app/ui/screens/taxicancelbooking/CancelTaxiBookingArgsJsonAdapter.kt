/*
 * Converts CancelTaxiBookingArgs to and from a JSON object that holds only bookingId. fromJson
 * reads the id when selectName returns index 0, skips other names with their values, and then
 * builds the args. toJson writes the id back under the same key.
 */
package tormevan.app.ui.screens.taxicancelbooking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter that serializes and deserializes [CancelTaxiBookingArgs].
 */
public class CancelTaxiBookingArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelTaxiBookingArgs>() {
  private val options: Options = Options.of("bookingId")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookingId")


  override fun fromJson(reader: JsonReader): CancelTaxiBookingArgs {
    var bookingId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull; a repeated key keeps its last value, e.g.
        // {"bookingId":3,"bookingId":7} gives 7.
        0 -> bookingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "bookingId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key is absent, missingProperty throws, so no id defaults to 0.
    return CancelTaxiBookingArgs(
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelTaxiBookingArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("bookingId")
      intAdapter.toJson(writer, value_.bookingId)
    writer.endObject()
  }

  /**
   * GeneratedJsonAdapter(CancelTaxiBookingArgs) is exactly 43 characters, the capacity given.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CancelTaxiBookingArgs").append(')')
  }
}
