/*
 * Reads and writes TaxiClassesBody as a JSON object keyed by its @Json names. fromJson maps each
 * key to an index through options and passes the value to one of three nested adapters that are
 * fetched from Moshi once, at construction. toJson writes the keys in the same order. No key is
 * required.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class TaxiClassesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiClassesBody>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("waypoints", "scheduled_date", "scheduled_time", "scheduled_data_required")

  /**
   * A null element stays null, so ["a", null] reads as a two-entry list.
   */
  private val nullableListStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "waypoints")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "scheduledDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "scheduledDataRequired")

  public override fun fromJson(reader: JsonReader): TaxiClassesBody {
    var waypoints: List<String?>? = null
    var scheduledDate: String? = null
    var scheduledTime: String? = null
    var scheduledDataRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key gives -1. A repeated key is read again, and its last value wins.
      when (reader.selectName(options)) {
        0 -> waypoints = nullableListStringAdapter.fromJson(reader)
        1 -> scheduledDate = nullableStringAdapter.fromJson(reader)
        2 -> scheduledTime = nullableStringAdapter.fromJson(reader)
        3 -> scheduledDataRequired = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next selectName would meet it instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key passes null, which is the same as the constructor default, so {} reads as a
    // body with every field null.
    return TaxiClassesBody(
        waypoints = waypoints,
        scheduledDate = scheduledDate,
        scheduledTime = scheduledTime,
        scheduledDataRequired = scheduledDataRequired
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaxiClassesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null reaches the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("waypoints")
    nullableListStringAdapter.toJson(writer, value_.waypoints)
    writer.name("scheduled_date")
    nullableStringAdapter.toJson(writer, value_.scheduledDate)
    writer.name("scheduled_time")
    nullableStringAdapter.toJson(writer, value_.scheduledTime)
    writer.name("scheduled_data_required")
    nullableBooleanAdapter.toJson(writer, value_.scheduledDataRequired)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxiClassesBody)"
}
