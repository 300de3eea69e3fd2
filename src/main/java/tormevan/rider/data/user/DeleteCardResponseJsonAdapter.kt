/*
 * Converts between JSON objects and DeleteCardResponse. fromJson checks each key against options
 * and reads "message" through stringAdapter. It records whether that key was present in a bit
 * mask, and the mask decides which constructor builds the result. toJson writes the single key
 * back. The constructor that takes a mask is looked up by reflection on first use and cached in
 * constructorRef.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import java.lang.reflect.Constructor

class DeleteCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteCardResponse>() {
  private val options: CompositionSetup = CompositionSetup.of("message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "message")

  @Volatile
  private var constructorRef: Constructor<DeleteCardResponse>? = null

  override fun fromJson(reader: JsonReader): DeleteCardResponse? {
    var message: String? = null
    // Every bit starts set, and a set bit marks a parameter whose Kotlin default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          // Clear bit 0: "message" was present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared when "message" was present, even as a JSON null, and then the plain
    // constructor runs. When the key is absent, the mask stays -1 and the mask-taking constructor
    // leaves message at its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      DeleteCardResponse(
          message = message
      )
    } else {
      val localConstructor: Constructor<DeleteCardResponse> = this.constructorRef ?:
          DeleteCardResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeleteCardResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCardResponse)"
}
