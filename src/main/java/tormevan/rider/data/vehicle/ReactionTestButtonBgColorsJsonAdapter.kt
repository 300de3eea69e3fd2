/*
 * Reads and writes the three reaction-test colours, all required strings served by one shared
 * String adapter. Each colour is checked twice. A JSON null fails while its branch is being read,
 * and a name that never shows up fails after the object closes. So a ReactionTestButtonBgColors is
 * built only when all three colours are present.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ReactionTestButtonBgColorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReactionTestButtonBgColors>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initial", "waiting", "active")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "initial")

  public override fun fromJson(reader: JsonReader): ReactionTestButtonBgColors {
    // Null in these locals means "not read yet"; none of them reaches the constructor as null.
    var initial: String? = null
    var waiting: String? = null
    var active: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> initial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initial", "initial", reader)
        1 -> waiting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waiting", "waiting", reader)
        // The value is stored exactly as read. Nothing here checks that it is a valid colour
        // string.
        2 -> active = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"initial": "#fff", "waiting": "#ccc"} throws here for active. The order of the
    // three names in the JSON does not matter.
    return ReactionTestButtonBgColors(
        initial = initial ?: throw Util.missingProperty("initial", "initial", reader),
        waiting = waiting ?: throw Util.missingProperty("waiting", "waiting", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionTestButtonBgColors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initial")
    stringAdapter.toJson(writer, value_.initial)
    writer.name("waiting")
    stringAdapter.toJson(writer, value_.waiting)
    writer.name("active")
    stringAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReactionTestButtonBgColors)"
}
