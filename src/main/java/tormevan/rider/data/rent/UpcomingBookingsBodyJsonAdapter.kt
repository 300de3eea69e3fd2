/*
 * Converts UpcomingBookingsBody to and from JSON with Moshi. Bit 0 of mask records whether the
 * only key, "nothing", appeared, which chooses between the direct constructor and the cached
 * default-arguments one.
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

internal class UpcomingBookingsBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpcomingBookingsBody>() {
  private val options: CompositionSetup = CompositionSetup.of(
      "nothing",
  )

  private val nothingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nothing")

  @Volatile
  private var cachedConstructor: Constructor<UpcomingBookingsBody>? = null

  override fun fromJson(reader: JsonReader): UpcomingBookingsBody {
    // Stays -1 for {}, which routes to the else branch so nothing takes its default.
    var mask: Int = -1

    var nothing: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nothing = nothingAdapter.fromJson(reader)
          // Cleared for any value, null included, so {"nothing": null} uses the direct
          // constructor.
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The defaulted property was read, so the primary constructor can be used
    return if (mask == 0xfffffffe.toInt()) {

      UpcomingBookingsBody(
          nothing = nothing
      )
    } else {
      (cachedConstructor
          ?: UpcomingBookingsBody::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Looked up once by reflection with parameter types String, the Int mask and the
            // marker, then reused.
            this.cachedConstructor = it
          }).newInstance(
              nothing,
              mask,
              null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpcomingBookingsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nothing")
    nothingAdapter.toJson(writer, value_.nothing)
    writer.endObject()
  }

  /**
   * 42 equals the label's length: 21 + 20 for UpcomingBookingsBody + 1.
   */
  override fun toString(): String = StringBuilders.build(42, "GeneratedJsonAdapter(UpcomingBookingsBody)")
}
