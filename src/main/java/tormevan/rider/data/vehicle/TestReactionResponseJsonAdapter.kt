/*
 * Converts TestReactionResponse to and from a JSON object with the single key remaining_attempts.
 * A read never throws over this key: an absent key and an explicit null both leave
 * remainingAttempts null. Other keys are skipped.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class TestReactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TestReactionResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remaining_attempts")

  /**
   * The boxed Integer type is requested so that the field can carry null as well as a number.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingAttempts")

  public override fun fromJson(reader: JsonReader): TestReactionResponse {
    var remainingAttempts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TestReactionResponse(
        remainingAttempts = remainingAttempts
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TestReactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always handed to the writer, even when remainingAttempts is null. The writer's
    // null setting then decides whether a null entry appears in the output.
    writer.name("remaining_attempts")
    nullableIntAdapter.toJson(writer, value_.remainingAttempts)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TestReactionResponse)"
}
