/*
 * Turns TaxiDriverInfoArgs to and from a JSON object with driverId and driverName. fromJson fills
 * one local per key while it walks the object and builds the value only after endObject, so both
 * keys are required but may come in any order; toJson writes them back under the same names.
 */
package tormevan.app.ui.screens.taxidriverinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter that serializes and deserializes [TaxiDriverInfoArgs].
 */
public class TaxiDriverInfoArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaxiDriverInfoArgs>() {
  /**
   * Each name's index is the branch below that reads it: 0 is driverId, 1 is driverName.
   */
  private val options: Options = Options.of("driverId", "driverName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "driverId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "driverName")

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins; unknown keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): TaxiDriverInfoArgs {
    var driverId: Int? = null
    var driverName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> driverId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId",
            "driverId", reader)
        1 -> driverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverName",
            "driverName", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after the whole object is consumed, so {"driverId": 7} fails here on
    // driverName, whereas {"driverName": null} already fails in the loop as an unexpected null.
    return TaxiDriverInfoArgs(
        driverId = driverId ?: throw Util.missingProperty("driverId", "driverId", reader),
        driverName = driverName ?: throw Util.missingProperty("driverName", "driverName", reader)
    )
  }

  /**
   * Null input is refused; nullSafe() is needed for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: TaxiDriverInfoArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverId")
    intAdapter.toJson(writer, value_.driverId)
    writer.name("driverName")
    stringAdapter.toJson(writer, value_.driverName)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TaxiDriverInfoArgs").append(')')
  }
}
