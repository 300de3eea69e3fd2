/*
 * Converts CarListArgs to and from a JSON object of six fields. fromJson collects each field into
 * a nullable local as its name appears, in any order, skips names outside the options list, and
 * only after the closing brace checks that the four required fields arrived. toJson writes all six
 * fields in declaration order, zone ids included even when null. Nested values go through adapters
 * looked up from the same Moshi instance, so the response and list formats follow its
 * configuration.
 */
package tormevan.app.ui.screens.rentalcarlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

/**
 * JSON adapter that serializes and deserializes [CarListArgs].
 */
public class CarListArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarListArgs>() {
  /**
   * selectName returns each name's position here, 0 to 5, which the when branches below match.
   */
  private val options: Options = Options.of("availableCarsResponse",
      "startZoneId", "endZoneId", "startDate", "endDate", "selectedAddons")


  private val availableCarsResponseSuccessAdapter: JsonAdapter<AvailableCarsResponseSuccess> =
      moshi.adapter(AvailableCarsResponseSuccess::class.java, emptySet(), "availableCarsResponse")


  /**
   * One nullable Int adapter serves both startZoneId and endZoneId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "startZoneId")


  /**
   * Shared by startDate and endDate; it does not accept null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")


  /**
   * The element type is the boxed Integer because a List's type argument must be an object type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "selectedAddons")


  override fun fromJson(reader: JsonReader): CarListArgs {
    var availableCarsResponse: AvailableCarsResponseSuccess? = null
    var startZoneId: Int? = null
    var endZoneId: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    var selectedAddons: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availableCarsResponse =
            availableCarsResponseSuccessAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCarsResponse",
            "availableCarsResponse", reader)

        // Zone ids accept JSON null and may also be absent; both leave the value null, so they are
        // never checked at construction.
        1 -> startZoneId = nullableIntAdapter.fromJson(reader)

        2 -> endZoneId = nullableIntAdapter.fromJson(reader)

        // Required strings reject an explicit null here, while a missing key is caught after
        // endObject; if a key repeats, the later value wins.
        3 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)

        4 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)

        5 -> selectedAddons = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedAddons",
            "selectedAddons", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with availableCarsResponse, startDate and endDate but no selectedAddons
    // fails with missingProperty for selectedAddons, while the absent zone ids simply stay null.
    return CarListArgs(
        availableCarsResponse = availableCarsResponse ?: throw Util.missingProperty("availableCarsResponse",
            "availableCarsResponse", reader),
        startZoneId = startZoneId,
        endZoneId = endZoneId,
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        selectedAddons =
            selectedAddons ?: throw Util.missingProperty("selectedAddons", "selectedAddons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarListArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("availableCarsResponse")
      availableCarsResponseSuccessAdapter.toJson(writer, value_.availableCarsResponse)
      writer.name("startZoneId")
      // Null zone ids are passed on unchanged; the nullable adapter decides how they are written.
      nullableIntAdapter.toJson(writer, value_.startZoneId)
      writer.name("endZoneId")
      nullableIntAdapter.toJson(writer, value_.endZoneId)
      writer.name("startDate")
      stringAdapter.toJson(writer, value_.startDate)
      writer.name("endDate")
      stringAdapter.toJson(writer, value_.endDate)
      writer.name("selectedAddons")
      listOfIntAdapter.toJson(writer, value_.selectedAddons)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact result length: 21 for the prefix, 11 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CarListArgs").append(')')
  }
}
