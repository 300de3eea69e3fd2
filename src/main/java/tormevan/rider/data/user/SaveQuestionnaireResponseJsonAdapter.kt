/*
 * Reads and writes SaveQuestionnaireResponse as a JSON object whose only recognized key is
 * message, using a nullable string adapter from the supplied Moshi instance. fromJson skips
 * unknown keys and records in mask0 whether message appeared. It then builds the result either
 * directly or through the default-argument constructor, which is found by reflection and cached in
 * constructorCache. toJson writes the single key back.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import strings.StringBuilders

public class SaveQuestionnaireResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaveQuestionnaireResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; until one is cached,
   * each call looks it up again.
   */
  @Volatile
  private var constructorCache: Constructor<SaveQuestionnaireResponse>? = null

  override fun fromJson(reader: JsonReader): SaveQuestionnaireResponse {
    reader.beginObject()
    var mask0 = 0xffffffff.toInt()
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          // Also cleared for an explicit null, so {"message":null} gives a null message through
          // the direct constructor. An empty object {} leaves the bit set, and the constructor
          // supplies the declared default instead.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SaveQuestionnaireResponse(
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SaveQuestionnaireResponse> = this.constructorCache ?:
          SaveQuestionnaireResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      localConstructor.newInstance(
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SaveQuestionnaireResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }

  public override fun toString(): String =
      StringBuilders.build(47, "GeneratedJsonAdapter(SaveQuestionnaireResponse)")
}
