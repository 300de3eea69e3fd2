/*
 * Converts QuestionnaireInputField objects to and from JSON objects with the keys id, min_length,
 * max_length, title, regex, keyboard_type and value. fromJson matches each key by its position in
 * options and reads it with one of three shared delegate adapters. It uses a bit mask to record
 * whether value appeared. After the object closes, it checks the six required fields and builds
 * the result. It uses the plain constructor when value was read, and otherwise a Kotlin defaults
 * constructor that it finds by reflection and caches. toJson writes all seven keys in a fixed
 * order.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

import java.lang.reflect.Constructor

public class QuestionnaireInputFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionnaireInputField>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering this list
   * means renumbering the when branches in fromJson.
   */
  private val options: CompositionSetup = CompositionSetup.of("id", "min_length", "max_length",
      "title", "regex", "keyboard_type", "value")

  /**
   * Serves id, min_length and max_length alike, since all three are read as non-null Ints.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Also reads and writes regex and keyboard_type.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<QuestionnaireInputField>? = null

  override fun fromJson(reader: JsonReader): QuestionnaireInputField {
    var id: Int? = null
    var minLength: Int? = null
    var maxLength: Int? = null
    var title: String? = null
    var regex: String? = null
    var keyboardType: String? = null
    var value: String? = null
    reader.beginObject()
    // All 32 bits start set. Bit 6 (0x40) stands for value, the seventh constructor parameter, and
    // it is cleared once value has been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, whether nested or not.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with JSON null fails here with unexpectedNull. A missing key
          // fails later with missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          minLength = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minLength",
              "min_length", reader)
        }
        2 -> {
          maxLength = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength",
              "max_length", reader)
        }
        3 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          regex = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex",
              reader)
        }
        5 -> {
          keyboardType = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType",
              "keyboard_type", reader)
        }
        6 -> {
          // null is accepted here and still clears bit 6, so an explicit null is used instead of
          // the default.
          value = valueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xffffffbf only when value was read. For example, an object with "value":"a"
    // clears bit 6 and takes the direct constructor, while the same object without value leaves
    // mask0 at -1 and goes to the reflection branch.
    if (mask0 == 0xffffffbf.toInt()) {
      // These checks run after endObject, so the whole object has been consumed before a missing
      // field is reported.
      if (id == null) throw Util.missingProperty("id", "id", reader)
      if (minLength == null) throw Util.missingProperty("minLength", "min_length", reader)
      if (maxLength == null) throw Util.missingProperty("maxLength", "max_length", reader)
      if (title == null) throw Util.missingProperty("title", "title", reader)
      if (regex == null) throw Util.missingProperty("regex", "regex", reader)
      if (keyboardType == null) throw Util.missingProperty("keyboardType",
          "keyboard_type", reader)
      return QuestionnaireInputField(id, minLength, maxLength, title, regex, keyboardType, value)
    } else {
      // Reflection fallback through the defaults constructor
      val localConstructor: Constructor<QuestionnaireInputField> = this.constructorRef
          ?: QuestionnaireInputField::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (id == null) throw Util.missingProperty("id", "id", reader)
      if (minLength == null) throw Util.missingProperty("minLength", "min_length", reader)
      if (maxLength == null) throw Util.missingProperty("maxLength", "max_length", reader)
      if (title == null) throw Util.missingProperty("title", "title", reader)
      if (regex == null) throw Util.missingProperty("regex", "regex", reader)
      if (keyboardType == null) throw Util.missingProperty("keyboardType",
          "keyboard_type", reader)
      // The mask is passed as the extra Int argument, and its still-set bit 6 makes the
      // constructor use the declared default for value. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(id, minLength, maxLength, title, regex, keyboardType,
          value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: QuestionnaireInputField?) {
    if (value == null) {
      // To write null, wrap the adapter with nullSafe(), which handles null before this method is
      // called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("min_length")
    idAdapter.toJson(writer, value.minLength)
    writer.name("max_length")
    idAdapter.toJson(writer, value.maxLength)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("regex")
    titleAdapter.toJson(writer, value.regex)
    writer.name("keyboard_type")
    titleAdapter.toJson(writer, value.keyboardType)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 45 is the exact length of "GeneratedJsonAdapter(QuestionnaireInputField)": 21 + 23 + 1
   * characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuestionnaireInputField").append(')')
    }
}
