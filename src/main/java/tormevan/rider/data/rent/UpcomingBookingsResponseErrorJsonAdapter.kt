/*
 * Converts UpcomingBookingsResponseError to and from a JSON object with the keys rental_fleets,
 * message_title, message and action. fromJson reads the keys in any order into locals and records
 * in a bit mask which ones appeared. When all four appeared it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that receives the mask. toJson writes all
 * four keys in a fixed order, whatever their values.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import tormevan.rider.data.user.Fleet

class UpcomingBookingsResponseErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpcomingBookingsResponseError>() {
  /**
   * The indexes 0 to 3 here match the when branches in fromJson and the mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rental_fleets", "message_title",
      "message", "action")

  private val rentalFleetsAdapter: JsonAdapter<List<Fleet>?>

  /**
   * This one adapter serves messageTitle, message and action, and it accepts JSON null.
   */
  private val stringAdapter: JsonAdapter<String?>

  // Cached synthetic constructor that applies the default values for absent properties.
  @Volatile
  private var constructorRef: Constructor<UpcomingBookingsResponseError>? = null

  init {
    val rentalFleetsType = Types.newParameterizedType(List::class.java, Fleet::class.java)
    rentalFleetsAdapter = moshi.adapter(rentalFleetsType, emptySet(), "rentalFleets")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "messageTitle")
  }

  override fun fromJson(reader: JsonReader): UpcomingBookingsResponseError {
    reader.beginObject()
    var rentalFleets: List<Fleet>? = null
    var messageTitle: String? = null
    var message: String? = null
    var action: String? = null
    // Bit n is cleared once the property at index n has been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rentalFleets = rentalFleetsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          messageTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 of -1 gives -16, which means all four keys were read. If only action is
    // absent the mask is -8, so the reflective path runs with bit 3 still set.
    if (mask0 == -16) {
      return UpcomingBookingsResponseError(
          rentalFleets = rentalFleets,
          messageTitle = messageTitle,
          message = message,
          action = action
      )
    } else {
      // Two threads may both look up the constructor here, but either result works, so the race
      // does no harm.
      val localConstructor: Constructor<UpcomingBookingsResponseError> = this.constructorRef
          ?: UpcomingBookingsResponseError::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(rentalFleets, messageTitle, message, action, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpcomingBookingsResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rental_fleets")
    rentalFleetsAdapter.toJson(writer, value_.rentalFleets)
    writer.name("message_title")
    stringAdapter.toJson(writer, value_.messageTitle)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(UpcomingBookingsResponseError)") }
}
