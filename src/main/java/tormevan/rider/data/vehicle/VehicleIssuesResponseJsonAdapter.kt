/*
 * Converts VehicleIssuesResponse to and from a JSON object whose issues key holds an array of
 * VehicleIssue objects. The list adapter is built from a parameterized List<VehicleIssue> type, so
 * each element goes through the adapter Moshi has for VehicleIssue. If any one element fails, the
 * whole read fails.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleIssuesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleIssuesResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issues")

  private val listVehicleIssueAdapter: JsonAdapter<List<VehicleIssue>> = moshi.adapter(Types.newParameterizedType(List::class.java, VehicleIssue::class.java), emptySet(), "issues")

  public override fun fromJson(reader: JsonReader): VehicleIssuesResponse {
    // Starts empty, so a response without an issues key yields an empty list. An explicit
    // "issues": null throws.
    var issues: List<VehicleIssue> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> issues = listVehicleIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues", "issues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleIssuesResponse(
        issues = issues
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleIssuesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issues")
    // The list is always written, as [] when it is empty.
    listVehicleIssueAdapter.toJson(writer, value_.issues)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleIssuesResponse)"
}
