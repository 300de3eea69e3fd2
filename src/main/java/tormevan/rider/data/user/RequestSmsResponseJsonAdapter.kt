/*
 * Converts RequestSmsResponse to and from JSON with the keys left_seconds, phone_token, phone and
 * millisSinceBootTimestamp, all of them optional. fromJson clears one bit of mask0 for each key it
 * reads. When all four were read, it calls the constructor directly. Otherwise it calls the cached
 * Kotlin defaults constructor with the mask, so each absent property takes its declared default.
 * toJson writes all four keys, so a stored object keeps its timestamp when it is read back.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

import java.lang.reflect.Constructor

public class RequestSmsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestSmsResponse>() {
  private val options: CompositionSetup = CompositionSetup.of("left_seconds", "phone_token", "phone",
      "millisSinceBootTimestamp")

  private val leftSecondsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "leftSeconds")

  /**
   * Shared by phone_token and phone, which are both nullable Strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phoneToken")

  private val millisSinceBootTimestampAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "millisSinceBootTimestamp")

  @Volatile
  private var constructorRef: Constructor<RequestSmsResponse>? = null

  override fun fromJson(reader: JsonReader): RequestSmsResponse {
    // These non-null starting values keep the reflection call from passing null to the primitive
    // int and long parameters. When a key is missing, the default replaces the value anyway.
    var leftSeconds: Int? = 0
    var phoneToken: String? = null
    var phone: String? = null
    var millisSinceBootTimestamp: Long? = 0L
    reader.beginObject()
    // Bits 0 to 3 stand for leftSeconds, phoneToken, phone and millisSinceBootTimestamp, in
    // constructor order.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          leftSeconds = leftSecondsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftSeconds",
              "left_seconds", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phoneToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike the other keys, this one uses the Kotlin property name as its JSON name.
          millisSinceBootTimestamp = millisSinceBootTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millisSinceBootTimestamp",
              "millisSinceBootTimestamp", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were read. A reply with only the first three keys ends at
    // 0xfffffff7, so the defaults constructor runs and millisSinceBootTimestamp becomes
    // SystemClock.elapsedRealtime() at the moment of parsing.
    return if (mask0 == 0xfffffff0.toInt()) {
      RequestSmsResponse(
        leftSeconds = leftSeconds as Int,
        phoneToken = phoneToken,
        phone = phone,
        millisSinceBootTimestamp = millisSinceBootTimestamp as Long
      )
    } else {
      // Reflection fallback through the defaults constructor
      val localConstructor: Constructor<RequestSmsResponse> = this.constructorRef
          ?: RequestSmsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(leftSeconds, phoneToken, phone, millisSinceBootTimestamp, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RequestSmsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left_seconds")
    leftSecondsAdapter.toJson(writer, value.leftSeconds)
    writer.name("phone_token")
    stringAdapter.toJson(writer, value.phoneToken)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("millisSinceBootTimestamp")
    millisSinceBootTimestampAdapter.toJson(writer, value.millisSinceBootTimestamp)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RequestSmsResponse").append(')')
    }
}
