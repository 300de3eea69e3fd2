/*
 * Converts TimeRange to and from JSON with Moshi. fromJson requires pickup_from and pickup_to and
 * treats return_to as optional. Bit 2 of mask records whether return_to appeared, and that bit
 * chooses between the direct constructor and the cached default-arguments one. toJson always
 * writes all three keys.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor

internal class TimeRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeRange>() {
  private val options: CompositionSetup = CompositionSetup.of(
      "pickup_from",
      "pickup_to",
      "return_to",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pickupFrom")

  private val returnToAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "returnTo")

  @Volatile
  private var cachedConstructor: Constructor<TimeRange>? = null

  override fun fromJson(reader: JsonReader): TimeRange {
    // All bits set means every parameter still defaults; only bit 2 (returnTo, the third
    // parameter) is ever cleared.
    var mask: Int = -1

    var pickupFrom: String? = null
    var pickupTo: String? = null
    var returnTo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null value here throws; an absent key throws missingProperty after the object ends.
        0 -> pickupFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupFrom",
            "pickup_from", reader)
        1 -> pickupTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupTo", "pickup_to",
            reader)
        2 -> {
          returnTo = returnToAdapter.fromJson(reader)
          // The bit is cleared even for "return_to": null, so an explicit null goes through the
          // direct constructor.
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The defaulted property was read, so the primary constructor can be used
    return if (mask == 0xfffffffb.toInt()) {

      // Example: {"pickup_from":"a","pickup_to":"b","return_to":"c"} leaves mask at 0xfffffffb and
      // lands here. Without return_to, mask stays -1, so the else branch passes bit 2 set and
      // returnTo gets its default null.
      TimeRange(
          pickupFrom = pickupFrom ?: throw Util.missingProperty("pickupFrom", "pickup_from", reader),
          pickupTo = pickupTo ?: throw Util.missingProperty("pickupTo", "pickup_to", reader),
          returnTo = returnTo
      )
    } else {
      (cachedConstructor
          ?: TimeRange::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so later objects without return_to skip the reflective lookup; the parameter
            // types are the three Strings, the Int mask and the marker.
            this.cachedConstructor = it
          }).newInstance(
              pickupFrom ?: throw Util.missingProperty("pickupFrom", "pickup_from", reader),
              pickupTo ?: throw Util.missingProperty("pickupTo", "pickup_to", reader),
              returnTo,
              mask,
              null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pickup_from")
    stringAdapter.toJson(writer, value_.pickupFrom)
    writer.name("pickup_to")
    stringAdapter.toJson(writer, value_.pickupTo)
    writer.name("return_to")
    returnToAdapter.toJson(writer, value_.returnTo)
    writer.endObject()
  }

  /**
   * 31 equals the label's length: 21 + 9 for TimeRange + 1.
   */
  override fun toString(): String = StringBuilders.build(31, "GeneratedJsonAdapter(TimeRange)")
}
