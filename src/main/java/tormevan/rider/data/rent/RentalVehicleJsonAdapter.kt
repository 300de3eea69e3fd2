/*
 * Converts RentalVehicle to and from JSON objects with Moshi, mapping snake_case keys to its
 * properties. fromJson walks the keys through the options table and stores each value in a local.
 * It also clears a bit in mask for each defaulted property it meets. After the object ends, the
 * mask chooses between the plain constructor and a default-arguments constructor that is found by
 * reflection and kept in cachedConstructor. toJson writes the same 18 keys in a fixed order
 * through the shared per-type adapters, with some names passed through IntFieldWriter and
 * BooleanFieldWriter.
 */
package tormevan.rider.data.rent

import adapters.IntFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import output.BooleanFieldWriter
import tormevan.core.data.map.Coordinates
import strings.StringBuilders
import java.lang.reflect.Constructor

internal class RentalVehicleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentalVehicle>() {
  /**
   * Order matters: selectName returns an index into this list, and the branch numbers in fromJson
   * follow these positions. Here each mask bit also equals the key's position (battery_level is 2,
   * bit 2), so inserting or moving a key shifts every later case.
   */
  private val options: CompositionSetup = CompositionSetup.of(
      "id",
      "nr",
      "battery_level",
      "battery_info",
      "battery_mode",
      "coordinates",
      "addons",
      "model_id",
      "special_price",
      "pick_up_location_id",
      "return_location_id",
      "active_addons",
      "allow_pause",
      "is_paused",
      "is_active_ride",
      "pick_up_date",
      "return_date",
      "createdMillisSinceBoot",
  )

  /**
   * Non-null Int adapter shared by id and model_id; a JSON null from it becomes unexpectedNull at
   * each call site.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  /**
   * Non-null String adapter used for both nr and battery_mode, whatever label it was created with.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nr")

  /**
   * Nullable boxed Int adapter for battery_level, pick_up_location_id and return_location_id, so a
   * JSON null is kept as null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "batteryLevel")

  /**
   * Nullable String adapter reused for battery_info, special_price, pick_up_date and return_date.
   */
  private val batteryInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "batteryInfo")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
      emptySet(), "coordinates")

  /**
   * List<Int> adapter shared by addons and active_addons; both call sites reject a null list.
   */
  private val addonIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "addonIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "allowPause")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "createdMillisSinceBoot")

  @Volatile
  private var cachedConstructor: Constructor<RentalVehicle>? = null

  override fun fromJson(reader: JsonReader): RentalVehicle {
    // Bit n stands for the nth constructor parameter and, while set, tells the default-arguments
    // constructor to use that parameter's declared default; reading a defaulted key clears its
    // bit.
    var mask: Int = -1

    var id: Int? = null
    var nr: String? = null
    var batteryLevel: Int? = null
    var batteryInfo: String? = null
    var batteryMode: String? = null
    var coordinates: Coordinates? = null
    var addonIds: List<Int>? = null
    var modelId: Int? = null
    var specialPrice: String? = null
    var pickUpLocationId: Int? = null
    var returnLocationId: Int? = null
    var activeAddonIds: List<Int>? = null
    // The false and 0L start values are placeholders: if the key never appears, its bit stays set
    // and the constructor ignores them.
    var allowPause: Boolean = false
    var isPaused: Boolean = false
    var isActiveRide: Boolean = false
    var pickUpDate: String? = null
    var returnDate: String? = null
    var createdMillisSinceBoot: Long = 0L

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra keys do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // id has no default: a JSON null fails here, and an absent key fails later through
        // missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> nr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nr", "nr", reader)
        2 -> {
          batteryLevel = integerAdapter.fromJson(reader)
          // 0xfffffffb clears only bit 2; a JSON null clears it too, so an explicit null replaces
          // whatever default batteryLevel has.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          batteryInfo = batteryInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // Defaulted but non-null: a null value throws, while an absent key leaves bit 4 set so
          // the default is used.
          batteryMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryMode",
              "battery_mode", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
            "coordinates", reader)
        6 -> {
          addonIds = addonIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addonIds", "addons", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> modelId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelId", "model_id", reader)
        8 -> {
          // special_price, pick_up_date and return_date share the nullable String adapter; their
          // bits are 8, 15 and 16.
          specialPrice = batteryInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          pickUpLocationId = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          returnLocationId = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          activeAddonIds = addonIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeAddonIds",
              "active_addons", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          allowPause = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowPause", "allow_pause",
              reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          isPaused = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaused", "is_paused",
              reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          isActiveRide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveRide",
              "is_active_ride", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          pickUpDate = batteryInfoAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          returnDate = batteryInfoAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          createdMillisSinceBoot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "createdMillisSinceBoot", "createdMillisSinceBoot", reader)
          mask = mask and 0xfffdffff.toInt()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used
    return if (mask == 0xfffc00a3.toInt()) {

      // 0xfffc00a3 keeps bits 0, 1, 5 and 7 set, which belong to id, nr, coordinates and modelId;
      // these have no default and never touch the mask. It also keeps bits 18–31 set. Bits 2–4, 6
      // and 8–17 are clear only when all 14 defaulted keys appeared. The bits for battery_mode,
      // addons and active_addons are cleared only after a non-null read, so the casts below hold.
      @Suppress("UNCHECKED_CAST")
      RentalVehicle(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          nr = nr ?: throw Util.missingProperty("nr", "nr", reader),
          batteryLevel = batteryLevel,
          batteryInfo = batteryInfo,
          batteryMode = batteryMode as String,
          coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
          addonIds = addonIds as List<Int>,
          modelId = modelId ?: throw Util.missingProperty("modelId", "model_id", reader),
          specialPrice = specialPrice,
          pickupLocationId = pickUpLocationId,
          returnLocationId = returnLocationId,
          activeAddonIds = activeAddonIds as List<Int>,
          allowPause = allowPause,
          isPaused = isPaused,
          isActiveRide = isActiveRide,
          pickupDate = pickUpDate,
          returnDate = returnDate,
          createdMillisSinceBoot = createdMillisSinceBoot
      )
    } else {
      (cachedConstructor
          ?: RentalVehicle::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              Coordinates::class.java, List::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              List::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The reflected parameter types must follow RentalVehicle's constructor order, then
            // the Int mask and the marker. Example: JSON lacking only is_paused leaves bit 13 set,
            // so this path runs and isPaused takes its declared default instead of the false
            // placeholder.
            this.cachedConstructor = it
          }).newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              nr ?: throw Util.missingProperty("nr", "nr", reader),
              batteryLevel,
              batteryInfo,
              batteryMode,
              coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
              addonIds,
              modelId ?: throw Util.missingProperty("modelId", "model_id", reader),
              specialPrice,
              pickUpLocationId,
              returnLocationId,
              activeAddonIds,
              allowPause,
              isPaused,
              isActiveRide,
              pickUpDate,
              returnDate,
              createdMillisSinceBoot,
              mask,
              null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentalVehicle?) {
    // Accepts non-null values only; callers that need null support wrap the adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("nr")
    stringAdapter.toJson(writer, value_.nr)
    writer.name("battery_level")
    integerAdapter.toJson(writer, value_.batteryLevel)
    writer.name("battery_info")
    batteryInfoAdapter.toJson(writer, value_.batteryInfo)
    writer.name("battery_mode")
    stringAdapter.toJson(writer, value_.batteryMode)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("addons")
    addonIdsAdapter.toJson(writer, value_.addonIds)
    writer.name("model_id")
    // No writer.name("special_price") follows. That name goes to IntFieldWriter together with
    // modelId and idAdapter, and the next call writes the special_price value directly.
    IntFieldWriter.writeAndName(value_.modelId, idAdapter, writer, "special_price")
    batteryInfoAdapter.toJson(writer, value_.specialPrice)
    writer.name("pick_up_location_id")
    integerAdapter.toJson(writer, value_.pickupLocationId)
    writer.name("return_location_id")
    integerAdapter.toJson(writer, value_.returnLocationId)
    writer.name("active_addons")
    addonIdsAdapter.toJson(writer, value_.activeAddonIds)
    writer.name("allow_pause")
    booleanAdapter.toJson(writer, value_.allowPause)
    writer.name("is_paused")
    // In the same way, is_active_ride and pick_up_date are handed to BooleanFieldWriter instead of
    // separate writer.name calls, so these two calls and the pickupDate write after them must keep
    // this order.
    BooleanFieldWriter.writeAndName(value_.isPaused, booleanAdapter, writer, "is_active_ride")
    BooleanFieldWriter.writeAndName(value_.isActiveRide, booleanAdapter, writer, "pick_up_date")
    batteryInfoAdapter.toJson(writer, value_.pickupDate)
    writer.name("return_date")
    batteryInfoAdapter.toJson(writer, value_.returnDate)
    writer.name("createdMillisSinceBoot")
    longAdapter.toJson(writer, value_.createdMillisSinceBoot)
    writer.endObject()
  }

  /**
   * 35 equals the label's length: 21 for the prefix with its parenthesis, 13 for RentalVehicle and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilders.build(35, "GeneratedJsonAdapter(RentalVehicle)")
}
