/*
 * Maps TaxiClass to and from a JSON object with eight keys. "id", "title" and "token" are
 * required, and "enabled" is an optional boolean that defaults to true. "price", "highlight",
 * "note" and "notice" are optional nullable strings. fromJson collects values in one pass, in any
 * key order, skips unknown keys and checks the three required keys once the object has closed.
 * toJson writes all eight keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class TaxiClassJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiClass>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "token", "price", "enabled", "highlight", "note", "notice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * One nullable adapter serves price, highlight, note and notice.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): TaxiClass {
    var id: Int? = null
    var title: String? = null
    var token: String? = null
    var price: String? = null
    // Starts at true, matching the constructor default, so a missing "enabled" key leaves enabled
    // = true.
    var enabled: Boolean = true
    var highlight: String? = null
    var note: String? = null
    var notice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        3 -> price = nullableStringAdapter.fromJson(reader)
        // "enabled": null still throws; only absence falls back to true.
        4 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        5 -> highlight = nullableStringAdapter.fromJson(reader)
        6 -> note = nullableStringAdapter.fromJson(reader)
        7 -> notice = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"title":"Comfort","token":"t"} gives enabled = true with price,
    // highlight, note and notice all null, while dropping "token" throws here.
    return TaxiClass(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        price = price,
        enabled = enabled,
        highlight = highlight,
        note = note,
        notice = notice
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaxiClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("enabled")
    // enabled is always written, so a round trip keeps false. The nullable strings that are null
    // go to the writer as null, which JsonWriter drops along with their names unless
    // serializeNulls is on.
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("highlight")
    nullableStringAdapter.toJson(writer, value_.highlight)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value_.notice)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxiClass)"
}
