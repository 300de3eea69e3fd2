/*
 * Reads and writes a QuestionnaireResponse as a JSON object with the single key
 * pre_ride_questionnaire_input_fields. The list goes through a Moshi list adapter whose elements
 * use the QuestionnaireInputField adapter. The list is required: a JSON null fails while it is
 * read, an absent key fails after the object ends, and other keys are skipped.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

public class QuestionnaireResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionnaireResponse>() {
  private val options: CompositionSetup = CompositionSetup.of("pre_ride_questionnaire_input_fields")

  /**
   * Built from the parameterized List<QuestionnaireInputField> type, so each element is parsed as
   * an input field. An empty JSON array yields an empty list.
   */
  private val inputFieldsAdapter: JsonAdapter<List<QuestionnaireInputField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireInputField::class.java),
      emptySet(), "inputFields")

  override fun fromJson(reader: JsonReader): QuestionnaireResponse {
    var inputFields: List<QuestionnaireInputField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          inputFields = inputFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputFields", "pre_ride_questionnaire_input_fields",
              reader)
        }
      }
    }
    reader.endObject()
    // No defaults constructor or mask is needed because the only property has no default.
    return QuestionnaireResponse(
      inputFields = inputFields ?: throw Util.missingProperty("inputFields",
          "pre_ride_questionnaire_input_fields", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuestionnaireResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pre_ride_questionnaire_input_fields")
    inputFieldsAdapter.toJson(writer, value.inputFields)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the resulting string: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QuestionnaireResponse").append(')')
    }
}
