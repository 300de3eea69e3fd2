/*
 * Reads and writes EndRide. fromJson walks the object's names once, keeps each known value in a
 * local and builds EndRide only after the closing brace, so the order of names in the JSON does
 * not matter. Three child adapters from Moshi serve the five fields: one for the int, one shared
 * by the three nullable strings and one for the long.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class EndRideJsonAdapter(moshi: Moshi) : JsonAdapter<EndRide>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active_ride_id", "total_paid", "payment_info", "ride_seconds", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "activeRideId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "totalPaid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "rideSeconds")

  public override fun fromJson(reader: JsonReader): EndRide {
    // This local is boxed so that a missing "active_ride_id" can be told apart from 0. It is the
    // only name whose absence makes fromJson throw.
    var activeRideId: Int? = null
    var totalPaid: String? = null
    var paymentInfo: String? = null
    // Starts at the class default, so an absent "ride_seconds" gives 0, while an explicit null for
    // it throws at branch 3.
    var rideSeconds: Long = 0L
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activeRideId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeRideId", "active_ride_id", reader)
        1 -> totalPaid = nullableStringAdapter.fromJson(reader)
        2 -> paymentInfo = nullableStringAdapter.fromJson(reader)
        3 -> rideSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideSeconds", "ride_seconds", reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"active_ride_id": 12, "total_paid": "3.50"} gives EndRide(12, "3.50", null, 0,
    // null). {"total_paid": "3.50"} on its own throws here through missingProperty, which names
    // both activeRideId and active_ride_id.
    return EndRide(
        activeRideId = activeRideId ?: throw Util.missingProperty("activeRideId", "active_ride_id", reader),
        totalPaid = totalPaid,
        paymentInfo = paymentInfo,
        rideSeconds = rideSeconds,
        message = message
    )
  }

  /**
   * Writes all five names in a fixed order. Whether a null string shows up in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: EndRide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active_ride_id")
    intAdapter.toJson(writer, value_.activeRideId)
    writer.name("total_paid")
    nullableStringAdapter.toJson(writer, value_.totalPaid)
    writer.name("payment_info")
    nullableStringAdapter.toJson(writer, value_.paymentInfo)
    writer.name("ride_seconds")
    longAdapter.toJson(writer, value_.rideSeconds)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EndRide)"
}
