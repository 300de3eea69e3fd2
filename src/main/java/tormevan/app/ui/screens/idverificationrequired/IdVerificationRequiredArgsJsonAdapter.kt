/*
 * Converts IdVerificationRequiredArgs to and from JSON, where the userVerificationId key may be
 * absent or null. fromJson records in the bit mask mask0 whether the key appeared. It then either
 * calls the constructor directly or, when the key was absent, goes through Kotlin's
 * default-argument constructor, which is found by reflection and kept in cachedConstructor.
 */
package tormevan.app.ui.screens.idverificationrequired

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdVerificationRequiredArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdVerificationRequiredArgs>() {
  val options: JsonReader.Options = JsonReader.Options.of("userVerificationId")

  val userVerificationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userVerificationId")

  /**
   * Volatile so that a constructor stored by one thread is visible to others; simultaneous first
   * calls may each look it up.
   */
  @Volatile
  var cachedConstructor: Constructor<IdVerificationRequiredArgs>? = null

  override fun fromJson(reader: JsonReader): IdVerificationRequiredArgs {
    var userVerificationId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userVerificationId = userVerificationIdAdapter.fromJson(reader)
          // Clears bit 0, taking mask0 from -1 (all bits set) to 0xfffffffe, which marks the
          // parameter as supplied even when its value is null.
          mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 0))
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return IdVerificationRequiredArgs(
          userVerificationId = userVerificationId
      )
    }
    // Reached only when the key was absent; bit 0, still set, makes this constructor use the
    // declared default.
    val localConstructor: Constructor<IdVerificationRequiredArgs> = this.cachedConstructor ?:
        IdVerificationRequiredArgs::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it }
    return localConstructor.newInstance(
        userVerificationId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: IdVerificationRequiredArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userVerificationId")
    userVerificationIdAdapter.toJson(writer, value_.userVerificationId)
    writer.endObject()
  }

  /**
   * Capacity 48 equals the length of the built text: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IdVerificationRequiredArgs").append(')') }
}
