/*
 * Converts RentVehicleModel to and from its JSON object, choosing between a direct constructor
 * call and Kotlin's default-filling constructor depending on which keys appeared. fromJson holds
 * one local per property and reads members in any order through child adapters built once from the
 * Moshi instance. While reading, it records in mask0 which of the eight defaulted properties were
 * present. After endObject it checks the six required properties. If all eight defaulted ones were
 * present it calls the primary constructor; otherwise it calls the synthetic constructor by
 * reflection so Kotlin substitutes the defaults. toJson writes all fourteen names in declaration
 * order.
 */
package tormevan.rider.data.rent

import app.scooter.ride.FuelType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import tormevan.rider.data.vehicle.MapIcons
import strings.StringBuilders
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated code. Do not modify!
 */
class RentVehicleModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentVehicleModel>() {
	/**
	 * Order matters: selectName returns the index in this list, and both the when branches and the
	 * mask bits (bit n for index n) depend on it.
	 */
	private val options: Options = Options.of("id","name","price","pricing","extras",
      "image_url","type","has_pricing_packages","pick_up_location","dates","map_icons",
      "damage_report_enabled","fuel_type","addons_ids")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
    /**
     * Lists are requested as parameterized types so that each element is read by the matching
     * element adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "extras")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasPricingPackages")
    private val nullableRentVehicleModelLocationAdapter: JsonAdapter<RentVehicleModelLocation?> = moshi.adapter(RentVehicleModelLocation::class.java,
      emptySet(), "pickUpLocation")
    private val listOfModelAvailabilityDatesAdapter: JsonAdapter<List<ModelAvailabilityDates>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ModelAvailabilityDates::class.java), emptySet(), "dates")
    private val nullableMapIconsAdapter: JsonAdapter<MapIcons?> = moshi.adapter(MapIcons::class.java,
      emptySet(), "mapIcons")
    private val fuelTypeAdapter: JsonAdapter<FuelType> = moshi.adapter(FuelType::class.java,
      emptySet(), "fuelType")
    /**
     * Elements are requested as boxed Integer, the form a List<Int> holds at run time.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "addonsIds")

    // Cached constructor that fills in default values for absent properties.
    @Volatile
    private var constructorRef: Constructor<RentVehicleModel>? = null

    override fun fromJson(reader: JsonReader): RentVehicleModel {
		var id: Int? = null
        var name: String? = null
        var price: String? = null
        var pricing: String? = null
        var extras: List<String>? = null
        var imageUrl: String? = null
        var type: String? = null
        // The two Boolean locals start at false rather than null because the reflective
        // constructor takes primitive booleans, which cannot receive null. When the key is absent,
        // the mask still makes Kotlin use the declared default.
        var hasPricingPackages: Boolean? = false
        var pickUpLocation: RentVehicleModelLocation? = null
        var dates: List<ModelAvailabilityDates>? = null
        var mapIcons: MapIcons? = null
        var damageReportEnabled: Boolean? = false
        var fuelType: FuelType? = null
        var addonsIds: List<Int>? = null
        // Each cleared bit marks a defaulted property that was read from the JSON.
        var mask0 = -1
        // mask0 starts with every bit set. Bit n stands for the property at options index n, and
        // only the defaulted properties (indexes 4 and 7 to 13) ever clear theirs.
        reader.beginObject()
      while (reader.hasNext()) {
		  when (reader.selectName(options)) {
            // Required fields that are absent stay null here and are caught after the loop; an
            // explicit null throws at once.
            0 -> {
              id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
            }
            1 -> {
              name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                  reader)
            }
            2 -> {
              price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                  "price", reader)
            }
            3 -> {
              pricing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricing",
                  "pricing", reader)
            }
            4 -> {
              extras = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
                  "extras", reader)
              // Clears bit 4 (0x10), the bit for extras at index 4, so the constructor keeps the
              // parsed list instead of the default.
              mask0 = mask0 and (0x10).inv()
            }
            5 -> {
              imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                  "image_url", reader)
            }
            6 -> {
              type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                  reader)
            }
            7 -> {
              hasPricingPackages = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPricingPackages",
                  "has_pricing_packages", reader)
              mask0 = mask0 and (0x80).inv()
            }
            8 -> {
              // Nullable properties accept a JSON null, yet the bit is still cleared, so the null
              // read from JSON is used instead of the default.
              pickUpLocation = nullableRentVehicleModelLocationAdapter.fromJson(reader)
              mask0 = mask0 and (0x100).inv()
            }
            9 -> {
              dates = listOfModelAvailabilityDatesAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("dates", "dates", reader)
              mask0 = mask0 and (0x200).inv()
            }
            10 -> {
              mapIcons = nullableMapIconsAdapter.fromJson(reader)
              mask0 = mask0 and (0x400).inv()
            }
            11 -> {
              damageReportEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("damageReportEnabled",
                  "damage_report_enabled", reader)
              mask0 = mask0 and (0x800).inv()
            }
            12 -> {
              // A JSON null here throws rather than falling back to FuelType.NONE; only an absent
              // key gets the default.
              fuelType = fuelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelType",
                  "fuel_type", reader)
              mask0 = mask0 and (0x1000).inv()
            }
            13 -> {
              addonsIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addonsIds",
                  "addons_ids", reader)
              mask0 = mask0 and (0x2000).inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
		}
		reader.endObject()
        
        // -16273 is -1 with bits 0x10, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000 and 0x2000 cleared
        // (-1 - 16272), which happens only when all eight defaulted keys were read.
        if (mask0 == -16273) {
          // All properties with default values were present.
		  return RentVehicleModel(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			name = name ?: throw Util.missingProperty("name", "name", reader),
			price = price ?: throw Util.missingProperty("price", "price", reader),
			pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader),
			extras = extras as List<String>,
			imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
			type = type ?: throw Util.missingProperty("type", "type", reader),
			hasPricingPackages = hasPricingPackages as Boolean,
			pickUpLocation = pickUpLocation,
			dates = dates as List<ModelAvailabilityDates>,
			mapIcons = mapIcons,
			damageReportEnabled = damageReportEnabled as Boolean,
			fuelType = fuelType as FuelType,
			addonsIds = addonsIds as List<Int>,
		  )
        } else {
          // The synthetic constructor takes the fourteen properties, an int mask and a
          // DefaultConstructorMarker. The lookup result is cached in the volatile field, and two
          // threads racing here only repeat the same lookup.
          val localConstructor: Constructor<RentVehicleModel> = this.constructorRef ?:
              RentVehicleModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, List::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              RentVehicleModelLocation::class.java, List::class.java, MapIcons::class.java,
              Boolean::class.javaPrimitiveType, FuelType::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          // In the mask passed near the end, a set bit tells Kotlin to ignore that argument and
          // use the default. For example, if only extras is missing, bit 4 stays set and the null
          // passed for extras becomes emptyList(). The trailing null fills the marker slot.
          return localConstructor.newInstance(
			id ?: throw Util.missingProperty("id", "id", reader),
			name ?: throw Util.missingProperty("name", "name", reader),
			price ?: throw Util.missingProperty("price", "price", reader),
			pricing ?: throw Util.missingProperty("pricing", "pricing", reader),
			extras,
			imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
			type ?: throw Util.missingProperty("type", "type", reader),
			hasPricingPackages,
			pickUpLocation,
			dates,
			mapIcons,
			damageReportEnabled,
			fuelType,
			addonsIds,
			mask0,
			null,
          )
        }
	}

    override fun toJson(writer: JsonWriter, value_: RentVehicleModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
		// Every property is written, defaulted or not, so defaults filled in on reading, such as
		// an empty extras list, appear explicitly in the output.
		writer.beginObject()
		writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("pricing")
        stringAdapter.toJson(writer, value_.pricing)
        writer.name("extras")
        listOfStringAdapter.toJson(writer, value_.extras)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("has_pricing_packages")
        booleanAdapter.toJson(writer, value_.hasPricingPackages)
        writer.name("pick_up_location")
        nullableRentVehicleModelLocationAdapter.toJson(writer, value_.pickUpLocation)
        writer.name("dates")
        listOfModelAvailabilityDatesAdapter.toJson(writer, value_.dates)
        writer.name("map_icons")
        nullableMapIconsAdapter.toJson(writer, value_.mapIcons)
        writer.name("damage_report_enabled")
        booleanAdapter.toJson(writer, value_.damageReportEnabled)
        writer.name("fuel_type")
        fuelTypeAdapter.toJson(writer, value_.fuelType)
        writer.name("addons_ids")
        listOfIntAdapter.toJson(writer, value_.addonsIds)
		writer.endObject()
	}

    override fun toString(): String = StringBuilders.build(38, "GeneratedJsonAdapter(RentVehicleModel)")
}
