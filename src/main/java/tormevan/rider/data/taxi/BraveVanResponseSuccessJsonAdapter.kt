/*
 * Converts BraveVanResponseSuccess to and from a seven-key JSON object using five child adapters
 * obtained from the given Moshi instance. fromJson reads each recognised key into a local and
 * clears that key's bit in a mask. The mask then decides between the plain constructor and a
 * reflectively found defaults constructor. toJson writes all seven keys in a fixed order. The
 * cached reflective constructor is the only mutable state.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes BraveVanResponseSuccess by JSON name; the order of options fixes the index each
 * selectName result maps to.
 */
class BraveVanResponseSuccessJsonAdapter(
  moshi: ArgsDecoder,
) : JsonAdapter<BraveVanResponseSuccess>() {
  private val options: CompositionSetup = CompositionSetup.of("ride", "next_request_seconds",
      "night_mode", "currently_not_operating", "scheduled_ride_info", "user_verification_id",
      "elapsedMillisSinceBootWhenCreated")

  private val rideAdapter: JsonAdapter<BraveVan> = moshi.adapter(BraveVan::class.java, emptySet(),
      "ride")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secondsTillNextRequest")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nightMode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "currentlyNotOperating")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "elapsedMillisSinceBootWhenCreated")

  @Volatile
  private var constructorCache: Constructor<BraveVanResponseSuccess>? = null

  override fun fromJson(reader: JsonReader): BraveVanResponseSuccess {
    var ride: BraveVan? = null
    var secondsTillNextRequest: Int? = null
    var nightMode: String? = null
    // Starting these two at false and 0L rather than null keeps the reflective call from passing
    // null into their primitive parameter slots.
    var currentlyNotOperating: Boolean? = false
    var scheduledRideInfo: String? = null
    var userVerificationId: String? = null
    var elapsedMillisSinceBootWhenCreated: Long? = 0L
    // All bits start set, and each key found clears its own bit, from bit 0 for ride up to bit 6
    // for elapsedMillisSinceBootWhenCreated.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ride = rideAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondsTillNextRequest = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nightMode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null is rejected here because the property is a non-null Boolean, while the
          // nullable keys accept null.
          currentlyNotOperating = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "currentlyNotOperating", "currently_not_operating", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          scheduledRideInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userVerificationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          elapsedMillisSinceBootWhenCreated = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("elapsedMillisSinceBootWhenCreated",
              "elapsedMillisSinceBootWhenCreated", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 7 and up are never cleared, so 0xffffff80 means all seven keys appeared, even if some
    // held null. Bits 3 and 6 clear only after a non-null read, so the !! below cannot fail. With
    // only ride and night_mode present, mask0 is 0xfffffffa and the reflective path runs.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BraveVanResponseSuccess(
        ride = ride,
        secondsTillNextRequest = secondsTillNextRequest,
        nightMode = nightMode,
        currentlyNotOperating = currentlyNotOperating!!,
        scheduledRideInfo = scheduledRideInfo,
        userVerificationId = userVerificationId,
        elapsedMillisSinceBootWhenCreated = elapsedMillisSinceBootWhenCreated!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BraveVanResponseSuccess> = this.constructorCache ?:
          BraveVanResponseSuccess::class.java.getDeclaredConstructor(BraveVan::class.java,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.java,
          DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // The lookup above must list the class's constructor parameter types in order, followed by
      // the Int mask and the marker, or getDeclaredConstructor throws. Each bit still set in mask0
      // makes that property take its Kotlin default instead of the value passed here.
      localConstructor.newInstance(
        ride,
        secondsTillNextRequest,
        nightMode,
        currentlyNotOperating,
        scheduledRideInfo,
        userVerificationId,
        elapsedMillisSinceBootWhenCreated,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key on each call, in the order of options; for null values, the writer's
   * serializeNulls setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: BraveVanResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    rideAdapter.toJson(writer, value_.ride)
    writer.name("next_request_seconds")
    integerAdapter.toJson(writer, value_.secondsTillNextRequest)
    writer.name("night_mode")
    stringAdapter.toJson(writer, value_.nightMode)
    writer.name("currently_not_operating")
    booleanAdapter.toJson(writer, value_.currentlyNotOperating)
    writer.name("scheduled_ride_info")
    stringAdapter.toJson(writer, value_.scheduledRideInfo)
    writer.name("user_verification_id")
    stringAdapter.toJson(writer, value_.userVerificationId)
    writer.name("elapsedMillisSinceBootWhenCreated")
    longAdapter.toJson(writer, value_.elapsedMillisSinceBootWhenCreated)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the result: 21 characters of prefix, 23 of class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BraveVanResponseSuccess").append(')') }
}
