/*
 * Converts Sumsub to and from a JSON object with the keys token and locale, using one nullable
 * String adapter for both. fromJson walks the object's names and records in a bit mask which keys
 * appeared. It then picks the primary constructor when both keys came in, or a cached defaults
 * constructor otherwise. toJson always writes both keys in the same order.
 */
package tormevan.rider.data.sumsub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SumsubJsonAdapter(moshi: Moshi) : JsonAdapter<Sumsub>() {
  /**
   * selectName returns positions in this list, so in fromJson 0 is token and 1 is locale.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "locale")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<Sumsub>? = null

  override fun fromJson(reader: JsonReader): Sumsub {
    var token: String? = null
    var locale: String? = null
    // Each property read from the JSON clears its bit; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          // -2 keeps every bit except bit 0; an explicit JSON null still clears it and leaves
          // token null, which matches the default.
          mask0 = mask0 and -2
        }
        1 -> {
          locale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared; e.g. with only token present the mask stays -2, so
    // locale (bit 1) gets its default null through the path below.
    if (mask0 == -4) {
      return Sumsub(
          token = token,
          locale = locale
      )
    }
    // Some properties are missing, so the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<Sumsub> = this.constructorRef
        ?: Sumsub::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(token, locale, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Sumsub?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Sumsub)") }
}
