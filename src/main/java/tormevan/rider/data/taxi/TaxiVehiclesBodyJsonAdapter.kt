/*
 * Converts TaxiVehiclesBody to and from JSON through one nullable Double adapter shared by both
 * keys. Nothing is required: a missing key and a JSON null both leave that coordinate null.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options as CompositionSetup

class TaxiVehiclesBodyJsonAdapter(
  moshi: ArgsDecoder,
) : JsonAdapter<TaxiVehiclesBody>() {
  private val options: CompositionSetup = CompositionSetup.of("longitude", "latitude")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "longitude")

  override fun fromJson(reader: JsonReader): TaxiVehiclesBody {
    var longitude: Double? = null
    var latitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; unknown keys are skipped, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> longitude = doubleAdapter.fromJson(reader)
        1 -> latitude = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxiVehiclesBody(
        longitude = longitude,
        latitude = latitude
        )
  }

  /**
   * Both keys are written on every call; a null coordinate is passed to the adapter, and the
   * writer's serializeNulls setting decides whether it appears.
   */
  override fun toJson(writer: JsonWriter, value_: TaxiVehiclesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TaxiVehiclesBody").append(')') }
}
