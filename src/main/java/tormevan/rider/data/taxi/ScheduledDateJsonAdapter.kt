/*
 * Reads and writes ScheduledDate as a JSON object with required "title" and "value" strings and an
 * optional "times" list. The list type is built at runtime, so each element goes to the
 * ScheduledTime adapter. Values are collected in one pass, in any key order. The required keys are
 * checked for absence only after the closing brace.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ScheduledDateJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledDate>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Nullable, because a date may carry no list of its own.
   */
  private val nullableListScheduledTimeAdapter: JsonAdapter<List<ScheduledTime>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ScheduledTime::class.java), emptySet(), "times")

  public override fun fromJson(reader: JsonReader): ScheduledDate {
    var title: String? = null
    var value: String? = null
    var times: List<ScheduledTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // An empty string is accepted; only null or absence is rejected.
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
        // An absent or null "times" leaves times null, while [] gives an empty list instead.
        2 -> times = nullableListScheduledTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduledDate(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value ?: throw Util.missingProperty("value", "value", reader),
        times = times
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduledDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("times")
    // A null list is written as null, which JsonWriter drops along with its name unless
    // serializeNulls is on.
    nullableListScheduledTimeAdapter.toJson(writer, value_.times)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduledDate)"
}
