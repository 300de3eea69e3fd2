/*
 * Converts SharingVehicle objects to and from JSON objects with Moshi, using fixed JSON keys that
 * are mostly snake_case. Reading walks the object once: it matches each key by its index in one
 * name list, hands the value to an adapter for that value type, and records in two bit masks which
 * properties that have defaults were seen. When all of those keys appeared, the vehicle is built
 * with a plain constructor call. Otherwise a Kotlin default-argument constructor is found by
 * reflection, cached in a volatile field and passed the masks, so absent properties take their
 * declared defaults. Writing emits all 36 keys in the same order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import app.scooter.ride.FuelType
import app.scooter.ride.LayoutStyle
import tormevan.core.data.map.Coordinates
import strings.StringBuilders

/**
 * Gets one adapter per distinct value type from the Moshi instance when the adapter is created, so
 * each fromJson and toJson call only reads, writes and dispatches.
 */
class SharingVehicleJsonAdapter(moshi: ArgsDecoder) : JsonAdapter<SharingVehicle>() {
    /**
     * The position of each name here is the index selectName returns, the branch number in
     * fromJson and the constructor parameter whose mask bit that branch clears. Reordering or
     * inserting a key means renumbering all three together.
     */
    private val options: CompositionSetup = CompositionSetup.of("id",
        "name",
        "battery_level",
        "battery_info",
        "battery_mode",
        "price_info",
        "image_url",
        "coordinates",
        "ride_info",
        "nr",
        "manual_unlock",
        "manual_locker_code",
        "reservation_minutes",
        "type",
        "map_icons",
        "allow_pause",
        "pause_info",
        "is_paused",
        "card_layout",
        "fuel_type",
        "addons",
        "model_id",
        "dock_station_configuration_id",
        "dock_station_id",
        "special_price",
        "decreased_price",
        "increased_price",
        "is_active_ride",
        "park_info",
        "ride_seconds",
        "left_reservation_seconds",
        "active_addons",
        "show_ring_action",
        "ring_action_enabled",
        "pricing_package_id",
        "createdMillisSinceBoot")

    /**
     * Primitive Int adapter shared by id and model_id. Both keys are required and non-null, and
     * fromJson checks that itself rather than through the masks.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by every nullable string key, from name to park_info, despite the "name" passed at
     * lookup. A null result is simply stored.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Int adapter for the optional numbers battery_level, reservation_minutes,
     * dock_station_id, left_reservation_seconds and pricing_package_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "batteryLevel")

    /**
     * Same String type as stringAdapter, but battery_mode must not be null: fromJson turns a null
     * result into unexpectedNull.
     */
    private val batteryModeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "batteryMode")

    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    /**
     * Boxed Boolean, used only for manual_unlock, whose property can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "manualUnlock")

    private val mapIconsAdapter: JsonAdapter<MapIcons?> = moshi.adapter(MapIcons::class.java, emptySet(), "mapIcons")

    /**
     * Primitive Boolean adapter for the five non-null flags: allow_pause, is_paused,
     * is_active_ride, show_ring_action and ring_action_enabled. Each caller turns a null result
     * into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowPause")

    private val cardLayoutAdapter: JsonAdapter<LayoutStyle> = moshi.adapter(LayoutStyle::class.java, emptySet(), "cardLayout")

    private val fuelTypeAdapter: JsonAdapter<FuelType> = moshi.adapter(FuelType::class.java, emptySet(), "fuelType")

    /**
     * List<Int> adapter serving both addons and active_addons. Each list read must be non-null.
     */
    private val addonIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "addonIds")

    /**
     * Primitive Long adapter used for both ride_seconds and createdMillisSinceBoot.
     */
    private val rideSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "rideSeconds")

    @Volatile
    private var constructorCache: Constructor<SharingVehicle>? = null

    /**
     * Each property starts in a local: nullable ones at null, primitives at false or 0. The
     * primitive values are placeholders, not decoded data. beginObject fails unless the reader is
     * at the start of an object.
     */
    override fun fromJson(reader: JsonReader): SharingVehicle {
        var id: Int? = null
        var name: String? = null
        var batteryLevel: Int? = null
        var batteryInfo: String? = null
        var batteryMode: String? = null
        var priceInfo: String? = null
        var imageUrl: String? = null
        var coordinates: Coordinates? = null
        var rideInfo: String? = null
        var number: String? = null
        var manualUnlock: Boolean? = null
        var manualLockerCode: String? = null
        var reservationMinutes: Int? = null
        var type: String? = null
        var mapIcons: MapIcons? = null
        var allowPause = false
        var pauseInfo: String? = null
        var isPaused = false
        var cardLayout: LayoutStyle? = null
        var fuelType: FuelType? = null
        var addonIds: List<Int>? = null
        var modelId: Int? = null
        var stationConfigurationId: String? = null
        var stationId: Int? = null
        var specialPrice: String? = null
        var decreasedPrice: String? = null
        var increasedPrice: String? = null
        var isActiveRide = false
        var parkInfo: String? = null
        var rideSeconds: Long = 0
        var leftReservationSeconds: Int? = null
        var activeAddonIds: List<Int>? = null
        var showRingAction = false
        var ringActionEnabled = false
        var pricingPackageId: Int? = null
        var createdMillisSinceBoot: Long = 0
        // One bit per constructor parameter, in options order: bit i of mask0 is parameter i for i
        // from 0 to 31, and bit j of mask1 is parameter 32 + j. Starting at -1 sets every bit,
        // which means "use the default"; reading a key clears its bit. Example: if name is the
        // only defaultable key read, mask0 ends as -1 and 0xfffffffd, with only bit 1 cleared.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any unlisted key. A key
            // repeated in the input is read again, the later value replaces the earlier one, and
            // its bit stays cleared.
            when (reader.selectName(options)) {
                // id has no default, so no bit is cleared. An explicit null is rejected here, and
                // absence is reported at construction by missingProperty.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // 0xfffffffd is the inverse of 1 shl 1, so this clears bit 1. Each later
                    // branch clears bit n for option n the same way. toInt() is needed because
                    // literals above Int.MAX_VALUE are Longs in Kotlin.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    batteryLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    batteryInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    batteryMode = batteryModeAdapter.fromJson(reader)
                    // battery_mode has a default but a non-null type, so a present null is an
                    // error, while an absent key only leaves bit 4 set.
                    if (batteryMode == null) {
                        throw Util.unexpectedNull("batteryMode", "battery_mode", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    priceInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Like id, coordinates has no default: bit 7 is never cleared, and absence is
                // reported later by missingProperty.
                7 -> {
                    coordinates = coordinatesAdapter.fromJson(reader)
                    if (coordinates == null) {
                        throw Util.unexpectedNull("coordinates",
                            "coordinates",
                            reader)
                    }
                }
                8 -> {
                    rideInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    manualUnlock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    manualLockerCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    reservationMinutes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    mapIcons = mapIconsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    allowPause = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowPause",
                            "allow_pause",
                            reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    pauseInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    isPaused = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaused",
                            "is_paused",
                            reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    cardLayout = cardLayoutAdapter.fromJson(reader)
                    if (cardLayout == null) {
                        throw Util.unexpectedNull("cardLayout",
                            "card_layout",
                            reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    fuelType = fuelTypeAdapter.fromJson(reader)
                    if (fuelType == null) {
                        throw Util.unexpectedNull("fuelType",
                            "fuel_type",
                            reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    addonIds = addonIdsAdapter.fromJson(reader)
                    if (addonIds == null) {
                        throw Util.unexpectedNull("addonIds",
                            "addons",
                            reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                // model_id is the third required parameter. Bit 21 stays set, which is why the
                // full-presence value 0x200081 includes it.
                21 -> {
                    modelId = intAdapter.fromJson(reader)
                    if (modelId == null) {
                        throw Util.unexpectedNull("modelId",
                            "model_id",
                            reader)
                    }
                }
                22 -> {
                    stationConfigurationId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    stationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    specialPrice = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    decreasedPrice = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    increasedPrice = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    isActiveRide = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActiveRide",
                            "is_active_ride",
                            reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    parkInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    rideSeconds = rideSecondsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rideSeconds",
                            "ride_seconds",
                            reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    leftReservationSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    activeAddonIds = addonIdsAdapter.fromJson(reader)
                    if (activeAddonIds == null) {
                        throw Util.unexpectedNull("activeAddonIds", "active_addons", reader)
                    }
                    // Bit 31 is the sign bit, so 0x7fffffff already fits in an Int and needs no
                    // toInt(). That fills mask0, so parameters from show_ring_action on use mask1.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    showRingAction = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showRingAction",
                            "show_ring_action",
                            reader)
                    // show_ring_action is parameter 32, so it maps to bit 0 of mask1. The next
                    // three keys take bits 1 to 3.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    ringActionEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ringActionEnabled",
                            "ring_action_enabled",
                            reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    pricingPackageId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    createdMillisSinceBoot = rideSecondsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdMillisSinceBoot",
                            "createdMillisSinceBoot",
                            reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            -1 -> {
                    // When selectName returns -1 the name has not been consumed, so skipName must
                    // run before skipValue to drop an unknown key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaultable property was present, so the primary constructor can be used
        if (mask0 == 0x200081 && mask1 == -16) {
            // 0x200081 is bits 0, 7 and 21 (the id, coordinates and model_id bits that no branch
            // clears), and -16 is 0xfffffff0 (bits 0 to 3 of mask1 cleared). A match therefore
            // means every defaultable key was read. The !! on batteryMode, cardLayout, fuelType,
            // addonIds and activeAddonIds cannot fail, because their branches already rejected
            // null. Required keys still need missingProperty here because the masks do not track
            // them.
            return SharingVehicle(id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                batteryLevel = batteryLevel,
                batteryInfo = batteryInfo,
                batteryMode = batteryMode!!,
                priceInfo = priceInfo,
                imageUrl = imageUrl,
                coordinates = coordinates ?: throw Util.missingProperty("coordinates",
                    "coordinates",
                    reader),
                rideInfo = rideInfo,
                nr = number,
                manualUnlock = manualUnlock,
                manualLockerCode = manualLockerCode,
                reservationMinutes = reservationMinutes,
                type = type,
                mapIcons = mapIcons,
                allowPause = allowPause,
                pauseInfo = pauseInfo,
                isPaused = isPaused,
                cardLayout = cardLayout!!,
                fuelType = fuelType!!,
                addonIds = addonIds!!,
                modelId = modelId ?: throw Util.missingProperty("modelId",
                    "model_id",
                    reader),
                stationConfigurationId = stationConfigurationId,
                stationId = stationId,
                specialPrice = specialPrice,
                decreasedPrice = decreasedPrice,
                increasedPrice = increasedPrice,
                isActiveRide = isActiveRide,
                parkInfo = parkInfo,
                rideSeconds = rideSeconds,
                leftReservationSeconds = leftReservationSeconds,
                activeAddonIds = activeAddonIds!!,
                showRingAction = showRingAction,
                ringActionEnabled = ringActionEnabled,
                pricingPackageId = pricingPackageId,
                createdMillisSinceBoot = createdMillisSinceBoot)
        }
        // Otherwise go through the synthetic defaults constructor, passing the presence masks
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorCache
        // Only a call that finds a defaultable key missing pays for the reflective lookup, and
        // later calls reuse the cached handle.
        if (localConstructor == null) {
            // These types must match SharingVehicle's primary constructor exactly and in order:
            // primitive classes for non-null Int, Boolean and Long, boxed ones for nullable
            // values, then the two Int masks and the marker type. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            localConstructor = SharingVehicle::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Coordinates::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                MapIcons::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                LayoutStyle::class.java,
                FuelType::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // Storing the handle inside apply fills the cache before newInstance runs.
                this@SharingVehicleJsonAdapter.constructorCache = this
            }
        }
        // The default-argument constructor replaces each parameter whose bit is set with its
        // declared default, so the false, 0 or null locals are ignored for missing keys. Example:
        // JSON lacking only pause_info leaves bit 16 set, so mask0 is 0x210081 and pauseInfo gets
        // its default. The final null fills the marker slot.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
            name,
            batteryLevel,
            batteryInfo,
            batteryMode,
            priceInfo,
            imageUrl,
            coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            rideInfo,
            number,
            manualUnlock,
            manualLockerCode,
            reservationMinutes,
            type,
            mapIcons,
            allowPause,
            pauseInfo,
            isPaused,
            cardLayout,
            fuelType,
            addonIds,
            modelId ?: throw Util.missingProperty("modelId", "model_id", reader),
            stationConfigurationId,
            stationId,
            specialPrice,
            decreasedPrice,
            increasedPrice,
            isActiveRide,
            parkInfo,
            rideSeconds,
            leftReservationSeconds,
            activeAddonIds,
            showRingAction,
            ringActionEnabled,
            pricingPackageId,
            createdMillisSinceBoot,
            mask0,
            mask1,
            null)
    }

    /**
     * Writes all 36 keys in options order with the same names fromJson matches. Each value goes
     * through the same adapter used for reading, and null values are passed on too, so the
     * writer's own settings decide whether a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SharingVehicle?) {
        if (value_ == null) {
            // A null vehicle is refused outright; the message points callers to the nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("battery_level")
        nullableIntAdapter.toJson(writer, value_.batteryLevel)
        writer.name("battery_info")
        stringAdapter.toJson(writer, value_.batteryInfo)
        writer.name("battery_mode")
        batteryModeAdapter.toJson(writer, value_.batteryMode)
        writer.name("price_info")
        stringAdapter.toJson(writer, value_.priceInfo)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("ride_info")
        stringAdapter.toJson(writer, value_.rideInfo)
        writer.name("nr")
        stringAdapter.toJson(writer, value_.nr)
        writer.name("manual_unlock")
        nullableBooleanAdapter.toJson(writer, value_.manualUnlock)
        writer.name("manual_locker_code")
        stringAdapter.toJson(writer, value_.manualLockerCode)
        writer.name("reservation_minutes")
        nullableIntAdapter.toJson(writer, value_.reservationMinutes)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("map_icons")
        mapIconsAdapter.toJson(writer, value_.mapIcons)
        writer.name("allow_pause")
        booleanAdapter.toJson(writer, value_.allowPause)
        writer.name("pause_info")
        stringAdapter.toJson(writer, value_.pauseInfo)
        writer.name("is_paused")
        booleanAdapter.toJson(writer, value_.isPaused)
        writer.name("card_layout")
        cardLayoutAdapter.toJson(writer, value_.cardLayout)
        writer.name("fuel_type")
        fuelTypeAdapter.toJson(writer, value_.fuelType)
        writer.name("addons")
        addonIdsAdapter.toJson(writer, value_.addonIds)
        writer.name("model_id")
        intAdapter.toJson(writer, value_.modelId)
        writer.name("dock_station_configuration_id")
        stringAdapter.toJson(writer, value_.stationConfigurationId)
        writer.name("dock_station_id")
        nullableIntAdapter.toJson(writer, value_.stationId)
        writer.name("special_price")
        stringAdapter.toJson(writer, value_.specialPrice)
        writer.name("decreased_price")
        stringAdapter.toJson(writer, value_.decreasedPrice)
        writer.name("increased_price")
        stringAdapter.toJson(writer, value_.increasedPrice)
        writer.name("is_active_ride")
        booleanAdapter.toJson(writer, value_.isActiveRide)
        writer.name("park_info")
        stringAdapter.toJson(writer, value_.parkInfo)
        writer.name("ride_seconds")
        rideSecondsAdapter.toJson(writer, value_.rideSeconds)
        writer.name("left_reservation_seconds")
        nullableIntAdapter.toJson(writer, value_.leftReservationSeconds)
        writer.name("active_addons")
        addonIdsAdapter.toJson(writer, value_.activeAddonIds)
        writer.name("show_ring_action")
        booleanAdapter.toJson(writer, value_.showRingAction)
        writer.name("ring_action_enabled")
        booleanAdapter.toJson(writer, value_.ringActionEnabled)
        writer.name("pricing_package_id")
        nullableIntAdapter.toJson(writer, value_.pricingPackageId)
        // This key is camelCase, unlike the others, and must stay identical to its entry in
        // options to be read back.
        writer.name("createdMillisSinceBoot")
        rideSecondsAdapter.toJson(writer, value_.createdMillisSinceBoot)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(36,
        "GeneratedJsonAdapter(SharingVehicle)")
}
