/*
 * Converts VehicleRingBody to and from JSON with a required vehicle_id and optional latitude and
 * longitude. The two coordinates are read independently, so a body may carry one without the
 * other, and the adapter accepts either alone.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleRingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleRingBody>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_id", "latitude", "longitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vehicleId")

  /**
   * One nullable Double adapter reads and writes both coordinates, and its boxed type lets each
   * one be null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  public override fun fromJson(reader: JsonReader): VehicleRingBody {
    // vehicleId starts as null only so that its absence can be checked after the loop. The
    // coordinates start as null because null is their real default.
    var vehicleId: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
        1 -> latitude = nullableDoubleAdapter.fromJson(reader)
        2 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"vehicle_id":7,"latitude":48.2} gives vehicleId 7, latitude 48.2 and longitude null.
    // Without vehicle_id, this line throws.
    return VehicleRingBody(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader),
        latitude = latitude,
        longitude = longitude
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleRingBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle_id")
    intAdapter.toJson(writer, value_.vehicleId)
    // Both coordinate names are passed to the writer even when their values are null.
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleRingBody)"
}
