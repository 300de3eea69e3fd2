/*
 * Maps a reserved-vehicle reply to ReservedVehicleResponse and back. The JSON name for the vehicle
 * is "scooter" while the Kotlin field is vehicle, and toJson writes the same "scooter" name, so
 * both directions match. The vehicle and the addons list each go through an adapter that Moshi
 * supplies for their type.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ReservedVehicleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservedVehicleResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scooter", "addons")

  private val nullableSharingVehicleAdapter: JsonAdapter<SharingVehicle?> = moshi.adapter(SharingVehicle::class.java, emptySet(), "vehicle")

  private val listAddonAdapter: JsonAdapter<List<Addon>> = moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

  public override fun fromJson(reader: JsonReader): ReservedVehicleResponse {
    // With no "scooter" name, or a null one, the vehicle is passed to the constructor as null.
    var vehicle: SharingVehicle? = null
    // Starts empty, so an absent "addons" gives no addons, while "addons": null throws at branch
    // 1.
    var addons: List<Addon> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicle = nullableSharingVehicleAdapter.fromJson(reader)
        1 -> addons = listAddonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addons", "addons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"scooter": null, "addons": []} gives a null vehicle and an empty addons list.
    return ReservedVehicleResponse(
        vehicle = vehicle,
        addons = addons
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReservedVehicleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scooter")
    nullableSharingVehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("addons")
    listAddonAdapter.toJson(writer, value_.addons)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReservedVehicleResponse)"
}
