/*
 * Turns a WebSupportScreenItem into a JSON object and back, and every key must be present and
 * non-null. Moshi supplies three delegate adapters: one for the strings title, icon and iconTint,
 * one for TopicType and one for the nested WebTypeData object. fromJson reads the object in one
 * pass and keeps each value in a local. It builds the item only after the closing brace, so keys
 * may arrive in any order. toJson writes the five keys in a fixed order.
 */
package tormevan.rider.data.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.help.topic.TopicType

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class WebSupportScreenItemJsonAdapter(moshi: Moshi) : JsonAdapter<WebSupportScreenItem>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "iconTint", "type", "data")

  /**
   * One String adapter serves title, icon and iconTint alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val topicTypeAdapter: JsonAdapter<TopicType> = moshi.adapter(TopicType::class.java, emptySet(), "type")

  /**
   * The nested "data" object is handed whole to the Moshi adapter for WebTypeData, so an error
   * inside it fails this whole read.
   */
  private val webTypeDataAdapter: JsonAdapter<WebTypeData> = moshi.adapter(WebTypeData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): WebSupportScreenItem {
    var title: String? = null
    var icon: String? = null
    var iconTint: String? = null
    var type: TopicType? = null
    var data: WebTypeData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given twice keeps its last value; an explicit JSON null throws at once, naming
        // both the property and the key.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        2 -> iconTint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconTint", "iconTint", reader)
        3 -> type = topicTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> data = webTypeDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is read; an object with the other four
    // keys but no "data" throws a missing-property error for data.
    return WebSupportScreenItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        iconTint = iconTint ?: throw Util.missingProperty("iconTint", "iconTint", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebSupportScreenItem?) {
    if (value_ == null) {
      // Every field is non-null, so only the item itself can be null, and it is rejected rather
      // than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("iconTint")
    stringAdapter.toJson(writer, value_.iconTint)
    writer.name("type")
    topicTypeAdapter.toJson(writer, value_.type)
    writer.name("data")
    webTypeDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WebSupportScreenItem)"
}
