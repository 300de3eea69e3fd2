/*
 * Converts SaveQuestionnaireBody to and from a JSON object with the keys
 * pre_ride_questionnaire_form_id and input_fields, passing each value to an adapter taken from the
 * supplied Moshi instance. fromJson reads the names into local variables and uses a bit mask to
 * record which defaulted parameters it saw. The mask then picks either the plain constructor or
 * Kotlin's default-argument constructor, which is looked up once by reflection and kept in
 * constructorCache. toJson always writes both keys in a fixed order.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import strings.StringBuilders

public class SaveQuestionnaireBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaveQuestionnaireBody>() {
  /**
   * selectName returns 0 or 1 by position in this list and -1 for any other name, so the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pre_ride_questionnaire_form_id",
      "input_fields")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "preRideQuestionnaireFormId")

  private val mapOfIntStringAdapter: JsonAdapter<Map<Int, String>> =
      moshi.adapter<Map<Int, String>>(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      String::class.java), emptySet(), "inputFields")

  @Volatile
  private var constructorCache: Constructor<SaveQuestionnaireBody>? = null

  override fun fromJson(reader: JsonReader): SaveQuestionnaireBody {
    reader.beginObject()
    // Every bit starts set, meaning "use the declared default". Only bit 0, for the form id, is
    // ever cleared, because input_fields takes part in no default handling and must be present.
    var mask0 = 0xffffffff.toInt()
    var preRideQuestionnaireFormId: Int? = null
    var inputFields: Map<Int, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // preRideQuestionnaireFormId
          preRideQuestionnaireFormId = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default while an absent key keeps it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // inputFields
          inputFields = mapOfIntStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("inputFields", "input_fields", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding both keys leaves mask0 at 0xfffffffe and takes this branch.
    // Without the id key, mask0 stays 0xffffffff and the reflective branch applies the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SaveQuestionnaireBody(
          preRideQuestionnaireFormId = preRideQuestionnaireFormId,
          inputFields = inputFields ?: throw Util.missingProperty("inputFields", "input_fields",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SaveQuestionnaireBody> = this.constructorCache ?:
          SaveQuestionnaireBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // mask0 tells the constructor which parameters to fill with their defaults, and the trailing
      // null fills the marker parameter in its signature.
      localConstructor.newInstance(
          preRideQuestionnaireFormId,
          inputFields ?: throw Util.missingProperty("inputFields", "input_fields", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SaveQuestionnaireBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pre_ride_questionnaire_form_id")
    nullableIntAdapter.toJson(writer, `value`.preRideQuestionnaireFormId)
    writer.name("input_fields")
    mapOfIntStringAdapter.toJson(writer, `value`.inputFields)
    writer.endObject()
  }

  public override fun toString(): String =
      StringBuilders.build(43, "GeneratedJsonAdapter(SaveQuestionnaireBody)")
}
