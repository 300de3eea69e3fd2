/*
 * Converts ValidateDateRangeBody to and from a JSON object with six keys. fromJson collects values
 * in any order and skips unknown keys. After the object closes it builds the instance, failing if
 * either date is missing. The class has no default values, so there is no mask and no reflective
 * constructor. toJson writes all six keys in declaration order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ValidateDateRangeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateDateRangeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pick_up_date", "return_date", "vehicle_id",
      "pick_up_location", "return_location", "fleet_id")

  /**
   * This adapter is shared by pick_up_date and return_date, and its non-null type makes a JSON
   * null for either one throw unexpectedNull.
   */
  private val pickupDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pickupDate")

  /**
   * The boxed Integer type lets this one adapter read and write null for all four id keys.
   */
  private val vehicleIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vehicleId")

  override fun fromJson(reader: JsonReader): ValidateDateRangeBody {
    var pickupDate: String? = null
    var returnDate: String? = null
    var vehicleId: Int? = null
    var pickupLocation: Int? = null
    var returnLocation: Int? = null
    var fleetId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> pickupDate =
            pickupDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupDate",
                "pick_up_date", reader)

        1 -> returnDate =
            pickupDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnDate", "return_date",
                reader)

        // For these ids, an absent key and an explicit null both leave the value null.
        2 -> vehicleId = vehicleIdAdapter.fromJson(reader)
        3 -> pickupLocation = vehicleIdAdapter.fromJson(reader)
        4 -> returnLocation = vehicleIdAdapter.fromJson(reader)
        5 -> fleetId = vehicleIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A date absent from the JSON reaches here as null and throws missingProperty. This differs
    // from the unexpectedNull raised above for an explicit null.
    return ValidateDateRangeBody(
        pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate", "pick_up_date", reader),
        returnDate = returnDate ?: throw Util.missingProperty("returnDate", "return_date", reader),
        vehicleId = vehicleId,
        pickupLocation = pickupLocation,
        returnLocation = returnLocation,
        fleetId = fleetId
    )
  }

  /**
   * Passing a null value throws, so callers that need null output wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ValidateDateRangeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pick_up_date")
    pickupDateAdapter.toJson(writer, value_.pickupDate)
    writer.name("return_date")
    pickupDateAdapter.toJson(writer, value_.returnDate)
    writer.name("vehicle_id")
    vehicleIdAdapter.toJson(writer, value_.vehicleId)
    writer.name("pick_up_location")
    vehicleIdAdapter.toJson(writer, value_.pickupLocation)
    writer.name("return_location")
    vehicleIdAdapter.toJson(writer, value_.returnLocation)
    writer.name("fleet_id")
    vehicleIdAdapter.toJson(writer, value_.fleetId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(ValidateDateRangeBody)") }
}
