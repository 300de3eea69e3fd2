/*
 * Converts ScheduledData to and from a JSON object with four keys. "scheduled_dates" maps to
 * dates, "scheduled_times" to times, "scheduled_ride_variable_price_message" to pricingInfo and
 * "scheduled_skip_asap" to skipAsap. The two lists are built from parameterized List types, so
 * each element passes through the ScheduledDate or ScheduledTime adapter. The lists and the price
 * message are required; skipAsap alone may be left out. toJson writes all four keys in a fixed
 * order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ScheduledDataJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledData>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduled_dates", "scheduled_times", "scheduled_ride_variable_price_message", "scheduled_skip_asap")

  /**
   * Types.newParameterizedType builds List<ScheduledDate> at runtime, because the List class
   * literal alone carries no element type.
   */
  private val listScheduledDateAdapter: JsonAdapter<List<ScheduledDate>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduledDate::class.java), emptySet(), "dates")

  private val listScheduledTimeAdapter: JsonAdapter<List<ScheduledTime>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduledTime::class.java), emptySet(), "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pricingInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "skipAsap")

  public override fun fromJson(reader: JsonReader): ScheduledData {
    var dates: List<ScheduledDate>? = null
    var times: List<ScheduledTime>? = null
    var pricingInfo: String? = null
    // Starts at false, so a missing "scheduled_skip_asap" key gives skipAsap = false rather than
    // an error.
    var skipAsap: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dates = listScheduledDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates", "scheduled_dates", reader)
        1 -> times = listScheduledTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times", "scheduled_times", reader)
        2 -> pricingInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingInfo", "scheduled_ride_variable_price_message", reader)
        // A key that is present but null still throws; only absence falls back to false.
        3 -> skipAsap = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipAsap", "scheduled_skip_asap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // dates, times and pricingInfo are checked only here; an object holding just the two lists
    // fails on pricingInfo, and the error reports its JSON key.
    return ScheduledData(
        dates = dates ?: throw Util.missingProperty("dates", "scheduled_dates", reader),
        times = times ?: throw Util.missingProperty("times", "scheduled_times", reader),
        pricingInfo = pricingInfo ?: throw Util.missingProperty("pricingInfo", "scheduled_ride_variable_price_message", reader),
        skipAsap = skipAsap
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduledData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduled_dates")
    listScheduledDateAdapter.toJson(writer, value_.dates)
    writer.name("scheduled_times")
    listScheduledTimeAdapter.toJson(writer, value_.times)
    writer.name("scheduled_ride_variable_price_message")
    stringAdapter.toJson(writer, value_.pricingInfo)
    writer.name("scheduled_skip_asap")
    // skipAsap is always written, so a round trip keeps an explicit false.
    booleanAdapter.toJson(writer, value_.skipAsap)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduledData)"
}
