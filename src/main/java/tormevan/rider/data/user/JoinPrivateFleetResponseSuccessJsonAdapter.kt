/*
 * Converts JoinPrivateFleetResponseSuccess to and from JSON with "message" and "fleets" keys,
 * parsing the list through a List<Fleet> adapter taken from moshi. message is required and
 * non-null, while fleets may be null or absent. Whether fleets was present is tracked in bit 1 of
 * mask0. That bit decides whether the direct constructor or the cached mask-taking constructor
 * builds the result.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import java.lang.reflect.Constructor

class JoinPrivateFleetResponseSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinPrivateFleetResponseSuccess>() {
  private val options: CompositionSetup = CompositionSetup.of("message", "fleets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "message")

  /**
   * Declared nullable, so a JSON null for fleets is accepted rather than rejected.
   */
  private val listAdapter: JsonAdapter<List<Fleet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Fleet::class.java), setOf(),
      "fleets")

  @Volatile
  private var constructorRef: Constructor<JoinPrivateFleetResponseSuccess>? = null

  override fun fromJson(reader: JsonReader): JoinPrivateFleetResponseSuccess? {
    var message: String? = null
    var fleets: List<Fleet>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> {
          // There is no null check here: "fleets": null clears bit 1 and yields a null list
          // directly, the same value the default gives when the key is missing.
          fleets = listAdapter.fromJson(reader)
          // Clear bit 1: "fleets" was present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "message" is sent, mask0 stays -1, so the else branch passes -1 and fleets
    // takes its default null.
    return if (mask0 == 0xfffffffd.toInt()) {
      JoinPrivateFleetResponseSuccess(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          fleets = fleets
      )
    } else {
      val localConstructor: Constructor<JoinPrivateFleetResponseSuccess> = this.constructorRef ?:
          JoinPrivateFleetResponseSuccess::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          fleets,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JoinPrivateFleetResponseSuccess?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("fleets")
    // fleets is written even when null, with null handed to listAdapter.
    listAdapter.toJson(writer, value.fleets)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JoinPrivateFleetResponseSuccess)"
}
