/*
 * Converts VehicleIssuesBody to and from a JSON object holding only vehicle_id. The key is
 * required in both directions: a read throws when it is absent or null, and a write always emits
 * it. Other keys in the input are skipped, so a body with extra fields still parses.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleIssuesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleIssuesBody>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vehicleId")

  public override fun fromJson(reader: JsonReader): VehicleIssuesBody {
    // Kept as Int? so that an absent key can be told apart from any real number, including 0.
    var vehicleId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"vehicle_id":12,"x":1} gives VehicleIssuesBody(12), while {} throws here.
    return VehicleIssuesBody(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleIssuesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle_id")
    intAdapter.toJson(writer, value_.vehicleId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleIssuesBody)"
}
