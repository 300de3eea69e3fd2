/*
 * Converts UpcomingBookingsResponseSuccess to and from a JSON object with the keys bookings,
 * addons and multiple_booking_max_count_reached. fromJson rejects an explicit JSON null for every
 * key and tracks in a bit mask which keys appeared. When all three appeared it uses the primary
 * constructor; otherwise it uses a cached reflective constructor that fills in the data class
 * defaults for the rest. toJson always writes all three keys.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import tormevan.rider.data.vehicle.Addon

class UpcomingBookingsResponseSuccessJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpcomingBookingsResponseSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookings", "addons",
      "multiple_booking_max_count_reached")

  /**
   * This adapter is non-null, so a JSON null for bookings makes fromJson throw instead of storing
   * null.
   */
  private val bookingsAdapter: JsonAdapter<List<Booking>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Booking::class.java), emptySet(), "bookings")

  private val addonsAdapter: JsonAdapter<List<Addon>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

  private val multipleBookingMaxCountReachedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "multipleBookingMaxCountReached")

  // Cached synthetic constructor that applies the default values for absent properties.
  @Volatile
  private var constructorRef: Constructor<UpcomingBookingsResponseSuccess>? = null

  override fun fromJson(reader: JsonReader): UpcomingBookingsResponseSuccess {
    var bookings: List<Booking>? = null
    var addons: List<Addon>? = null
    // This initial false never decides the result, because when the key is absent bit 2 stays set
    // and the constructor applies its own default.
    var multipleBookingMaxCountReached: Boolean? = false
    // Bit n is cleared once the property at index n has been read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookings =
              bookingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings", "bookings", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          addons =
              addonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addons", "addons", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          multipleBookingMaxCountReached =
              multipleBookingMaxCountReachedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "multipleBookingMaxCountReached", "multiple_booking_max_count_reached", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives -8, so this branch means all three keys were read and the
    // !! casts cannot fail. If only addons is missing, mask0 is -1 and not 1 and not 4, which is
    // -6. Bit 1 then stays set, and the reflective constructor substitutes an empty list.
    if (mask0 == -8) {
      return UpcomingBookingsResponseSuccess(
          bookings = bookings!!,
          addons = addons!!,
          multipleBookingMaxCountReached = multipleBookingMaxCountReached!!
      )
    } else {
      val localConstructor: Constructor<UpcomingBookingsResponseSuccess> = this.constructorRef
          ?: UpcomingBookingsResponseSuccess::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the parameter types looked up above, and the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(bookings, addons, multipleBookingMaxCountReached, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpcomingBookingsResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookings")
    bookingsAdapter.toJson(writer, value_.bookings)
    writer.name("addons")
    addonsAdapter.toJson(writer, value_.addons)
    writer.name("multiple_booking_max_count_reached")
    multipleBookingMaxCountReachedAdapter.toJson(writer, value_.multipleBookingMaxCountReached)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(UpcomingBookingsResponseSuccess)") }
}
