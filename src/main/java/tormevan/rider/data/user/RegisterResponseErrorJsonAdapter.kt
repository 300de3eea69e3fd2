/*
 * Converts RegisterResponseError to and from JSON with the optional keys message and
 * clear_phone_token_session. fromJson clears one bit of mask0 for each key it reads. When both
 * keys were present it uses the plain constructor. Otherwise it uses the reflected Kotlin defaults
 * constructor and passes the mask, so absent properties take their declared defaults. toJson
 * always writes both keys.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

import java.lang.reflect.Constructor

public class RegisterResponseErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterResponseError>() {
  private val options: CompositionSetup = CompositionSetup.of("message", "clear_phone_token_session")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val clearPhoneTokenSessionAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "clearPhoneTokenSession")

  @Volatile
  private var constructorRef: Constructor<RegisterResponseError>? = null

  override fun fromJson(reader: JsonReader): RegisterResponseError {
    var message: String? = null
    // Starts as false rather than null, so the reflection call never passes null for the primitive
    // boolean parameter when the key is absent.
    var clearPhoneTokenSession: Boolean? = false
    reader.beginObject()
    // Bit 0 marks message and bit 1 marks clearPhoneTokenSession. A bit that is still set means
    // its key was not seen.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // JSON null is rejected here for this non-null Boolean, while message accepts null.
          clearPhoneTokenSession = clearPhoneTokenSessionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("clearPhoneTokenSession",
              "clear_phone_token_session", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For {"message":"x"}, mask0 ends at 0xfffffffe, so the
    // defaults constructor runs and clearPhoneTokenSession gets its default of false.
    return if (mask0 == 0xfffffffc.toInt()) {
      RegisterResponseError(
        message = message,
        clearPhoneTokenSession = clearPhoneTokenSession as Boolean
      )
    } else {
      // Reflection fallback through the defaults constructor
      val localConstructor: Constructor<RegisterResponseError> = this.constructorRef
          ?: RegisterResponseError::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(message, clearPhoneTokenSession, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RegisterResponseError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("clear_phone_token_session")
    clearPhoneTokenSessionAdapter.toJson(writer, value.clearPhoneTokenSession)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RegisterResponseError").append(')')
    }
}
