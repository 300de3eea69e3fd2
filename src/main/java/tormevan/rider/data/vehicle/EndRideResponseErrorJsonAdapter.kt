/*
 * Maps the error body of a refused ride end between JSON and EndRideResponseError. Every field is
 * optional: fromJson starts each local at the class default, overwrites it when its name turns up
 * and skips names it does not know. So an empty object {} gives four nulls and two false flags.
 * toJson writes the six names back in the same order as the options table.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class EndRideResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<EndRideResponseError>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "message_title", "error", "error_code", "connection_error", "show_emoji_dialog")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The boxed Int type lets "error_code": null come back as null instead of failing, unlike the
   * two flags below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

  /**
   * Both flags share this adapter. A JSON null for either flag is not accepted, and fromJson
   * throws with that flag's Kotlin and JSON names.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connectionError")

  public override fun fromJson(reader: JsonReader): EndRideResponseError {
    var message: String? = null
    var messageTitle: String? = null
    var error: String? = null
    var errorCode: Int? = null
    var connectionError: Boolean = false
    var showEmojiDialog: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matching entry in options, or -1 for any other name. The
      // branch numbers must follow that order, so adding a name means extending the options table
      // and this when together.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> messageTitle = nullableStringAdapter.fromJson(reader)
        2 -> error = nullableStringAdapter.fromJson(reader)
        3 -> errorCode = nullableIntAdapter.fromJson(reader)
        4 -> connectionError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionError", "connection_error", reader)
        5 -> showEmojiDialog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showEmojiDialog", "show_emoji_dialog", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"error": "locked", "connection_error": true} gives null message, title and
    // code, error "locked", connectionError true and showEmojiDialog false.
    return EndRideResponseError(
        message = message,
        messageTitle = messageTitle,
        error = error,
        errorCode = errorCode,
        connectionError = connectionError,
        showEmojiDialog = showEmojiDialog
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EndRideResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("message_title")
    nullableStringAdapter.toJson(writer, value_.messageTitle)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("connection_error")
    booleanAdapter.toJson(writer, value_.connectionError)
    writer.name("show_emoji_dialog")
    booleanAdapter.toJson(writer, value_.showEmojiDialog)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EndRideResponseError)"
}
