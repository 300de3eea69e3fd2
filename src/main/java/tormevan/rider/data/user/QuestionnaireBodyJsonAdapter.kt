/*
 * Reads and writes QuestionnaireBody as a JSON object whose only key,
 * pre_ride_questionnaire_form_id, maps to the nullable id. No key is required: a missing key and a
 * JSON null both give a null id, and unknown keys are skipped. toJson refuses a null body but
 * passes a null id on to the integer adapter.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class QuestionnaireBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionnaireBody>() {

    private val options: CompositionSetup = CompositionSetup.of("pre_ride_questionnaire_form_id")

    /**
     * The boxed Integer type is requested because id may be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): QuestionnaireBody {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key keeps its last value, and that value may be null.
                0 -> id = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QuestionnaireBody(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pre_ride_questionnaire_form_id")
        integerAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(39,
        "GeneratedJsonAdapter(QuestionnaireBody)")
}
