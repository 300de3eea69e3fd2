/*
 * Converts VehicleIssue to and from a JSON object keyed id, title and is_highlighted. id and title
 * are required: a null for either throws at once, and a read that ends without either throws a
 * missing-property error. is_highlighted may be left out but is not nullable, so only its absence
 * falls back to false.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleIssueJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleIssue>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "is_highlighted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHighlighted")

  public override fun fromJson(reader: JsonReader): VehicleIssue {
    var id: Int? = null
    var title: String? = null
    // Starts at false, matching the data class default, so {"id":3,"title":"Flat tyre"} yields
    // isHighlighted false.
    var isHighlighted: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // An explicit "is_highlighted": null fails the read instead of falling back to false.
        2 -> isHighlighted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHighlighted", "is_highlighted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The id check runs before the title check, so an object missing both reports id.
    return VehicleIssue(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        isHighlighted = isHighlighted
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleIssue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are always written, including is_highlighted when it is false.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("is_highlighted")
    booleanAdapter.toJson(writer, value_.isHighlighted)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleIssue)"
}
