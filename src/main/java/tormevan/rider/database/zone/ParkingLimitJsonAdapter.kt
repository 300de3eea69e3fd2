/*
 * Converts ParkingLimit to and from a JSON object with keys vehicle_type and spots. Reading walks
 * the object once, stores each recognised value in a local and skips unknown keys. It builds the
 * object only after endObject and fails if either key is absent. Writing emits both keys in that
 * fixed order.
 */
package tormevan.rider.database.zone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ParkingLimitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParkingLimit>() {
  /**
   * The position in this list is the index selectName returns, so 0 is vehicle_type and 1 is spots
   * in the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_type", "spots")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "vehicleType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "spots")

  override fun fromJson(reader: JsonReader): ParkingLimit {
    var vehicleType: String? = null
    var spots: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType",
            "vehicle_type", reader)
        1 -> spots = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spots", "spots",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value. An absent key throws missingProperty here,
    // while an explicit JSON null has already thrown unexpectedNull inside the loop.
    return ParkingLimit(
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type",
            reader),
        spots = spots ?: throw Util.missingProperty("spots", "spots", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingLimit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle_type")
    stringAdapter.toJson(writer, value_.vehicleType)
    writer.name("spots")
    intAdapter.toJson(writer, value_.spots)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact result length: 21 for the prefix, 12 for ParkingLimit and 1
   * for the parenthesis.
   */
  override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(").append("ParkingLimit").append(')').toString()
}
