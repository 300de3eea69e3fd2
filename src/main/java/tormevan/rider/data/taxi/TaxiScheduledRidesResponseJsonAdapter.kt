/*
 * Converts TaxiScheduledRidesResponse to and from JSON, using a list adapter for scheduled_rides
 * and a String adapter for scheduled_ride_info. fromJson records which of the two keys it read in
 * a bit mask. It builds the object directly when both were read, and otherwise through a cached
 * reflective defaults constructor, so absent keys get the data class defaults.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TaxiScheduledRidesResponseJsonAdapter(
  moshi: ArgsDecoder,
) : JsonAdapter<TaxiScheduledRidesResponse>() {
  private val options: CompositionSetup =
      CompositionSetup.of("scheduled_rides",
      "scheduled_ride_info")

  private val scheduledRidesAdapter: JsonAdapter<List<ScheduledRide>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduledRide::class.java),
      emptySet(), "scheduledRides")

  private val scheduledRideInfoAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "scheduledRideInfo")

  @Volatile
  private var constructorCache: Constructor<TaxiScheduledRidesResponse>? = null

  override fun fromJson(reader: JsonReader): TaxiScheduledRidesResponse {
    var scheduledRides: List<ScheduledRide>? = null
    var scheduledRideInfo: String? = null
    // Bit 0 tracks scheduled_rides and bit 1 tracks scheduled_ride_info; a cleared bit means the
    // key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected because the list property is non-null, whereas a missing key
          // falls back to emptyList().
          scheduledRides = scheduledRidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "scheduledRides", "scheduled_rides", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          scheduledRideInfo = scheduledRideInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. For {"scheduled_ride_info":"x"}, mask0 is
    // 0xfffffffd, so the reflective path runs, and scheduledRides, still null, is replaced by the
    // emptyList() default because bit 0 is set.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TaxiScheduledRidesResponse(
        scheduledRides = scheduledRides as List<ScheduledRide>,
        scheduledRideInfo = scheduledRideInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TaxiScheduledRidesResponse> = this.constructorCache ?:
          TaxiScheduledRidesResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).
          also { this.constructorCache = it }
      // The mask must be passed unchanged, since the constructor reads its set bits to choose
      // which defaults to apply.
      localConstructor.newInstance(
        scheduledRides,
        scheduledRideInfo,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TaxiScheduledRidesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduled_rides")
    scheduledRidesAdapter.toJson(writer, value_.scheduledRides)
    writer.name("scheduled_ride_info")
    scheduledRideInfoAdapter.toJson(writer, value_.scheduledRideInfo)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TaxiScheduledRidesResponse").append(')') }
}
