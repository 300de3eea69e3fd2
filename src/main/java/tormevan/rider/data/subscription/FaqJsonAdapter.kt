/*
 * Reads and writes the FAQ object. Its items array is decoded element by element through the
 * adapter Moshi resolves for List<Question>. items is optional: when absent it gives an empty
 * list, and when null it throws.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class FaqJsonAdapter(moshi: Moshi) : JsonAdapter<Faq>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listQuestionAdapter: JsonAdapter<List<Question>> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "items")

  /**
   * items starts as the constructor's default, so {} becomes a Faq with no questions and needs no
   * missing-property check. A second items member replaces the first.
   */
  public override fun fromJson(reader: JsonReader): Faq {
    var items: List<Question> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Faq(
        items = items
    )
  }

  /**
   * An empty list is written as items: [] and is not left out.
   */
  public override fun toJson(writer: JsonWriter, value_: Faq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listQuestionAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Faq)"
}
