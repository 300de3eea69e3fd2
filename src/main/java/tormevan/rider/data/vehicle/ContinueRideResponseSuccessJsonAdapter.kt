/*
 * Converts between a JSON object and ContinueRideResponseSuccess, handing the one known name,
 * "vehicle", to the adapter Moshi supplies for SharingVehicle. fromJson and toJson share only the
 * options table and that child adapter, both built once when this adapter is constructed.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ContinueRideResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<ContinueRideResponseSuccess>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle")

  private val nullableSharingVehicleAdapter: JsonAdapter<SharingVehicle?> = moshi.adapter(SharingVehicle::class.java, emptySet(), "vehicle")

  public override fun fromJson(reader: JsonReader): ContinueRideResponseSuccess {
    // Stays null when the object has no "vehicle" name, which matches the class default. If the
    // name appears twice, the later value overwrites the earlier one.
    var vehicle: SharingVehicle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"vehicle": null, "x": 1} gives a result whose vehicle is whatever the
        // child adapter returns for null, and the "x" pair is skipped below.
        0 -> vehicle = nullableSharingVehicleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContinueRideResponseSuccess(
        vehicle = vehicle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContinueRideResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle")
    nullableSharingVehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContinueRideResponseSuccess)"
}
