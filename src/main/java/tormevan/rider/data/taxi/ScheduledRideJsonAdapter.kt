/*
 * Converts ScheduledRide to and from a JSON object whose snake_case keys map to the properties:
 * "pickup_address" to pickupAddress, "dropoff_address" to dropoffAddress and "scheduled_at" to
 * scheduledAt. The numeric "id" uses Moshi's Int adapter, and the three address and time strings
 * share one String adapter. Only "comment" may be null or missing. fromJson gathers values in one
 * pass, in any key order, skips unknown keys and checks required keys after the closing brace.
 * toJson writes the five keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ScheduledRideJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledRide>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pickup_address", "dropoff_address", "scheduled_at", "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pickupAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

  public override fun fromJson(reader: JsonReader): ScheduledRide {
    // Nullable here only to record whether "id" was seen; the constructor receives a plain Int.
    var id: Int? = null
    var pickupAddress: String? = null
    var dropoffAddress: String? = null
    var scheduledAt: String? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> pickupAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupAddress", "pickup_address", reader)
        2 -> dropoffAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropoffAddress", "dropoff_address", reader)
        // scheduledAt stays the raw string from the server; no date parsing happens here.
        3 -> scheduledAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledAt", "scheduled_at", reader)
        4 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only here; for example,
    // {"id":7,"pickup_address":"A","dropoff_address":"B"} fails on scheduledAt.
    return ScheduledRide(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pickupAddress = pickupAddress ?: throw Util.missingProperty("pickupAddress", "pickup_address", reader),
        dropoffAddress = dropoffAddress ?: throw Util.missingProperty("dropoffAddress", "dropoff_address", reader),
        scheduledAt = scheduledAt ?: throw Util.missingProperty("scheduledAt", "scheduled_at", reader),
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduledRide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("pickup_address")
    stringAdapter.toJson(writer, value_.pickupAddress)
    writer.name("dropoff_address")
    stringAdapter.toJson(writer, value_.dropoffAddress)
    writer.name("scheduled_at")
    stringAdapter.toJson(writer, value_.scheduledAt)
    writer.name("comment")
    // A null comment is written as null, which JsonWriter drops along with its name unless
    // serializeNulls is on.
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduledRide)"
}
