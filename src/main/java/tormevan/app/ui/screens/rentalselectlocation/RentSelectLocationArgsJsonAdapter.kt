/*
 * Converts RentSelectLocationArgs to and from a JSON object holding one boolean, pickupLocation.
 * fromJson loops over the object's names, reads the boolean when the name matches, and skips any
 * other name with its value. It then requires the flag to have appeared. toJson writes the flag
 * back under the same name.
 */
package tormevan.app.ui.screens.rentalselectlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter that serializes and deserializes [RentSelectLocationArgs].
 */
public class RentSelectLocationArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentSelectLocationArgs>() {
  private val options: Options = Options.of("pickupLocation")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "pickupLocation")


  override fun fromJson(reader: JsonReader): RentSelectLocationArgs {
    var pickupLocation: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both true and false are valid; only JSON null is rejected, so false is never confused
        // with absence.
        0 -> pickupLocation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupLocation",
            "pickupLocation", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing pickupLocation throws rather than defaulting to false.
    return RentSelectLocationArgs(
        pickupLocation = pickupLocation ?: throw Util.missingProperty("pickupLocation",
            "pickupLocation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentSelectLocationArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("pickupLocation")
      booleanAdapter.toJson(writer, value_.pickupLocation)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact result length: 21 for the prefix, 22 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("RentSelectLocationArgs").append(')')
  }
}
