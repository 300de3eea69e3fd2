/*
 * Converts TaxiVehiclesResponse to and from JSON, with a list adapter for vehicles and one
 * nullable Int adapter shared by next_request_seconds and update_distance_km. fromJson marks each
 * key it reads by clearing a bit in a mask. The direct constructor is used only when all three
 * keys were read; otherwise a cached reflective defaults constructor fills the missing ones from
 * the data class defaults.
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

class TaxiVehiclesResponseJsonAdapter(
  moshi: ArgsDecoder,
) : JsonAdapter<TaxiVehiclesResponse>() {
  private val options: CompositionSetup = CompositionSetup.of("vehicles",
      "next_request_seconds", "update_distance_km")

  private val vehiclesAdapter: JsonAdapter<List<TaxiVehicle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaxiVehicle::class.java),
      emptySet(), "vehicles")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secondsTillNextRequest")

  @Volatile
  private var constructorCache: Constructor<TaxiVehiclesResponse>? = null

  override fun fromJson(reader: JsonReader): TaxiVehiclesResponse {
    var vehicles: List<TaxiVehicle>? = null
    var secondsTillNextRequest: Int? = null
    var updateDistanceKm: Int? = null
    // Bit 0 is vehicles, bit 1 is next_request_seconds and bit 2 is update_distance_km.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for vehicles is rejected because the property is non-null, whereas leaving
          // the key out yields emptyList().
          vehicles = vehiclesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles",
              "vehicles", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondsTillNextRequest = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updateDistanceKm = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. For {"vehicles":[]}, mask0 ends as 0xfffffffe,
    // so the reflective path runs and both Int properties take their null defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TaxiVehiclesResponse(
        vehicles = vehicles as List<TaxiVehicle>,
        secondsTillNextRequest = secondsTillNextRequest,
        updateDistanceKm = updateDistanceKm
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TaxiVehiclesResponse> = this.constructorCache ?:
          TaxiVehiclesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // The argument order must follow the constructor looked up above: the three properties, then
      // the Int mask, then the marker. A type change in TaxiVehiclesResponse needs the same change
      // in that lookup.
      localConstructor.newInstance(
        vehicles,
        secondsTillNextRequest,
        updateDistanceKm,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TaxiVehiclesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    vehiclesAdapter.toJson(writer, value_.vehicles)
    writer.name("next_request_seconds")
    integerAdapter.toJson(writer, value_.secondsTillNextRequest)
    writer.name("update_distance_km")
    integerAdapter.toJson(writer, value_.updateDistanceKm)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TaxiVehiclesResponse").append(')') }
}
