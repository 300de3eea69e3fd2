/*
 * Converts ReportDamageArgs to and from a JSON object with a single vehicleId integer. fromJson
 * scans the names, reads vehicleId and skips unknown names with their values, then fails if the id
 * never appeared; toJson writes only that field.
 */
package tormevan.app.ui.screens.reportdamage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

/**
 * JSON adapter that serializes and deserializes [ReportDamageArgs].
 */
public class ReportDamageArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportDamageArgs>() {
  private val options: Options = Options.of("vehicleId")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vehicleId")


  override fun fromJson(reader: JsonReader): ReportDamageArgs {
    var vehicleId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull; if vehicleId appears twice, the later
        // value wins.
        0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId",
            "vehicleId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only other keys is skipped entirely and ends with missingProperty
    // for vehicleId.
    return ReportDamageArgs(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportDamageArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("vehicleId")
      intAdapter.toJson(writer, value_.vehicleId)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact result length: 21 for the prefix, 16 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ReportDamageArgs").append(')')
  }
}
