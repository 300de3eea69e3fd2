/*
 * Turns a backend dialog's JSON object into BackendDialogArgs and back. fromJson matches each key
 * against options by its index, reads title and content through one nullable string adapter and
 * buttons through a list adapter built for List<DialogButton>, and builds the args only once the
 * object is closed. toJson writes the three keys in that same order.
 */
package tormevan.app.ui.screens.backenddialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.DialogButton

/**
 * JSON adapter that serializes and deserializes [BackendDialogArgs].
 */
public class BackendDialogArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BackendDialogArgs>() {
  private val options: Options = Options.of("title", "content", "buttons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfDialogButtonAdapter: JsonAdapter<List<DialogButton>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DialogButton::class.java),
      emptySet(), "buttons")

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins; unknown keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): BackendDialogArgs {
    var title: String? = null
    var content: String? = null
    var buttons: List<DialogButton>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        // buttons must be present and non-null. An explicit null throws here, while an absent key
        // throws after the loop. title and content may be null or absent.
        2 -> buttons = listOfDialogButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons",
            "buttons", reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is consumed here before its
          // value is skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BackendDialogArgs(
        title = title,
        content = content,
        buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BackendDialogArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("buttons")
    listOfDialogButtonAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 17 for
   * "BackendDialogArgs" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("BackendDialogArgs").append(')')
  }
}
