/*
 * Maps Driver to and from a JSON object whose keys differ from the Kotlin names: photoUrl is
 * "photo_url", carName is "car_name", carNumber is "car_number", colorHex is "car_color" and
 * location is "coordinates". fromJson collects each key into a local in one pass and skips unknown
 * keys. Once the object has closed, it requires every key except photo_url. The strings share one
 * adapter, photo_url has a nullable one, and the nested position goes to Moshi's Coordinates
 * adapter. toJson writes the seven keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone", "photo_url", "car_name",
      "car_number", "car_color", "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Only photo_url may be null, so it alone uses this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photoUrl")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "location")

  public override fun fromJson(reader: JsonReader): Driver {
    var name: String? = null
    var phone: String? = null
    var photoUrl: String? = null
    var carName: String? = null
    var carNumber: String? = null
    var colorHex: String? = null
    var location: Coordinates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        // photo_url may be null or missing; both leave photoUrl null.
        2 -> photoUrl = nullableStringAdapter.fromJson(reader)
        // Errors name both the Kotlin property and the JSON key; "car_name": null throws for
        // carName at car_name.
        3 -> carName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carName", "car_name", reader)
        4 -> carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber", "car_number", reader)
        5 -> colorHex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorHex", "car_color", reader)
        // The whole nested coordinates value is handed to the Coordinates adapter; a null result
        // throws like the string keys do.
        6 -> location = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only here; for example, an object with every key but "car_color"
    // fails on colorHex.
    return Driver(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        photoUrl = photoUrl,
        carName = carName ?: throw Util.missingProperty("carName", "car_name", reader),
        carNumber = carNumber ?: throw Util.missingProperty("carNumber", "car_number", reader),
        colorHex = colorHex ?: throw Util.missingProperty("colorHex", "car_color", reader),
        location = location ?: throw Util.missingProperty("location", "coordinates", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("photo_url")
    // A null photoUrl is written as null, which Moshi's JsonWriter leaves out along with its name
    // unless serializeNulls is on.
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("car_name")
    stringAdapter.toJson(writer, value_.carName)
    writer.name("car_number")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("car_color")
    stringAdapter.toJson(writer, value_.colorHex)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Driver)"
}
