/*
 * Converts Rental to and from JSON with Moshi, in the shape Moshi's code generation produces.
 * fromJson reads keys in any order and matches each against the options table by index. It fills
 * one local per property and records in a bit mask which defaulted properties were seen. It then
 * calls either the primary constructor or, when some were missing, Kotlin's synthetic defaults
 * constructor, which it finds by reflection once and caches. toJson writes every property back
 * under the same keys in a fixed order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import adapters.IntFieldWriter
import strings.StringBuilders

class RentalJsonAdapter(moshi: Moshi) : JsonAdapter<Rental?>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a key means renumbering those
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "pick_up_date",
        "return_date",
        "pick_up_zone_title",
        "return_zone_title",
        "vehicle_id",
        "vehicle_model",
        "status",
        "rental_max_extension_date",
        "damage_report_enabled",
        "special_price"
    )

    /**
     * One adapter serves both id and vehicle_id; the last argument is the property name Moshi uses
     * in its error messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Used for the three required strings; the nullable adapter below serves the four strings that
     * may be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "pickupDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pickupZoneTitle")

    private val rentVehicleModelAdapter: JsonAdapter<RentVehicleModel?> = moshi.adapter<RentVehicleModel?>(
        RentVehicleModel::class.java,
        emptySet(),
        "vehicleModel"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "damageReportEnabled"
    )

    @Volatile
    private var cachedConstructor: Constructor<Rental>? = null

    override fun toString(): String {
        return StringBuilders.build(28, "GeneratedJsonAdapter(Rental)")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Rental? {
        var id: Int? = null
        var pickupDate: String? = null
        var returnDate: String? = null
        var pickupZoneTitle: String? = null
        var returnZoneTitle: String? = null
        var vehicleId: Int? = null
        var vehicleModel: RentVehicleModel? = null
        var status: String? = null
        var rentalMaxExtensionDate: String? = null
        // Starts as false rather than null, so the defaults constructor still gets a Boolean it
        // can unbox when the key is absent; the mask bit left set makes Kotlin use the declared
        // default instead.
        var damageReportEnabled: Boolean? = false
        var specialPrice: String? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    pickupDate = this.stringAdapter.fromJson(reader)
                    if (pickupDate == null) {
                        throw Util.unexpectedNull("pickupDate", "pick_up_date", reader)
                    }
                }

                2 -> {
                    returnDate = this.stringAdapter.fromJson(reader)
                    if (returnDate == null) {
                        throw Util.unexpectedNull("returnDate", "return_date", reader)
                    }
                }

                3 -> {
                    pickupZoneTitle = this.nullableStringAdapter.fromJson(reader)
                    // 8 is bit 3, the pickupZoneTitle parameter; a JSON null still counts as
                    // present and clears the bit.
                    mask = (mask and (8.inv()))
                }

                4 -> {
                    returnZoneTitle = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and (16.inv()))
                }

                5 -> {
                    vehicleId = intAdapter.fromJson(reader)
                    if (vehicleId == null) {
                        throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
                    }
                }

                6 -> {
                    vehicleModel = this.rentVehicleModelAdapter.fromJson(reader)
                    if (vehicleModel == null) {
                        throw Util.unexpectedNull("vehicleModel", "vehicle_model", reader)
                    }
                }

                7 -> {
                    status = this.stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                8 -> {
                    rentalMaxExtensionDate = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and (256.inv()))
                }

                9 -> {
                    damageReportEnabled = booleanAdapter.fromJson(reader)
                    if (damageReportEnabled == null) {
                        throw Util.unexpectedNull("damageReportEnabled", "damage_report_enabled", reader)
                    }
                    mask = (mask and (512.inv()))
                }

                10 -> {
                    specialPrice = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and (1024.inv()))
                }
            }
        }
        reader.endObject()
        val result: Rental?
        // All optional properties were present, so the primary constructor can be used
        if (mask == -1817) {
            // Required properties are still checked because the mask tracks only the optional
            // ones; the nested else branches let Kotlin treat each checked local as non-null.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                val intValue: Int = id
                if (pickupDate == null) {
                    throw Util.missingProperty("pickupDate", "pick_up_date", reader)
                } else {
                    if (returnDate == null) {
                        throw Util.missingProperty("returnDate", "return_date", reader)
                    } else {
                        if (vehicleId == null) {
                            throw Util.missingProperty("vehicleId", "vehicle_id", reader)
                        } else {
                            val intValue2: Int = vehicleId
                            if (vehicleModel == null) {
                                throw Util.missingProperty("vehicleModel", "vehicle_model", reader)
                            } else {
                                if (status == null) {
                                    throw Util.missingProperty("status", "status", reader)
                                } else {
                                    val booleanValue: Boolean =
                                        damageReportEnabled!!
                                    result = Rental(
                                        intValue,
                                        pickupDate,
                                        returnDate,
                                        pickupZoneTitle,
                                        returnZoneTitle,
                                        intValue2,
                                        vehicleModel,
                                        status,
                                        rentalMaxExtensionDate,
                                        booleanValue,
                                        specialPrice
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            var localConstructor: Constructor<Rental>? = this.cachedConstructor
            if (localConstructor == null) {
                // 13 slots: the 11 properties in declaration order, then an Int for the mask and
                // the marker type, which is the shape of Kotlin's synthetic constructor for a
                // class with default arguments.
                val arrayOfClasses = arrayOfNulls<Class<*>>(13)
                arrayOfClasses[0] = Int::class.javaPrimitiveType
                arrayOfClasses[1] = String::class.java
                arrayOfClasses[2] = String::class.java
                arrayOfClasses[3] = String::class.java
                arrayOfClasses[4] = String::class.java
                arrayOfClasses[5] = Int::class.javaPrimitiveType
                arrayOfClasses[6] = RentVehicleModel::class.java
                arrayOfClasses[7] = String::class.java
                arrayOfClasses[8] = String::class.java
                arrayOfClasses[9] = Boolean::class.javaPrimitiveType
                arrayOfClasses[10] = String::class.java
                arrayOfClasses[11] = Int::class.javaPrimitiveType
                arrayOfClasses[12] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = Rental::class.java.getDeclaredConstructor(*arrayOfClasses)
                this.cachedConstructor = localConstructor
            }
            // These checks must come before newInstance, because passing null through reflection
            // for a primitive int parameter throws IllegalArgumentException instead of a Moshi
            // error naming the JSON key.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (pickupDate == null) {
                    throw Util.missingProperty("pickupDate", "pick_up_date", reader)
                } else {
                    if (returnDate == null) {
                        throw Util.missingProperty("returnDate", "return_date", reader)
                    } else {
                        if (vehicleId == null) {
                            throw Util.missingProperty("vehicleId", "vehicle_id", reader)
                        } else {
                            if (vehicleModel == null) {
                                throw Util.missingProperty("vehicleModel", "vehicle_model", reader)
                            } else {
                                if (status == null) {
                                    throw Util.missingProperty("status", "status", reader)
                                }
                            }
                        }
                    }
                }
            }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults, and the trailing null fills the marker slot. Exceptions thrown
            // inside the constructor arrive wrapped in InvocationTargetException.
            result = localConstructor!!.newInstance(
                id,
                pickupDate,
                returnDate,
                pickupZoneTitle,
                returnZoneTitle,
                vehicleId,
                vehicleModel,
                status,
                rentalMaxExtensionDate,
                damageReportEnabled,
                specialPrice,
                mask,
                null
            )
        }
        return result
    }

    /**
     * Writes all eleven keys in declaration order. Null optional fields go out as JSON null, and
     * the writer's serializeNulls setting decides whether such a key appears at all.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: Rental?
    ) {
        // Null input is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(
                writer,
                value_.id
            )
            writer.name("pick_up_date")
            this.stringAdapter.toJson(
                writer,
                value_.pickupDate
            )
            writer.name("return_date")
            this.stringAdapter.toJson(
                writer,
                value_.returnDate
            )
            writer.name("pick_up_zone_title")
            this.nullableStringAdapter.toJson(
                writer,
                value_.pickupZoneTitle
            )
            writer.name("return_zone_title")
            this.nullableStringAdapter.toJson(
                writer,
                value_.returnZoneTitle
            )
            writer.name("vehicle_id")
            // No writer.name("vehicle_model") comes before the vehicle model is written. The
            // vehicle_id value and the vehicle_model key therefore both depend on this call, which
            // receives the id, intAdapter, the writer and that key name.
            IntFieldWriter.writeAndName(
                value_.vehicleId,
                intAdapter,
                writer,
                "vehicle_model"
            )
            this.rentVehicleModelAdapter.toJson(
                writer,
                value_.vehicleModel
            )
            writer.name("status")
            this.stringAdapter.toJson(
                writer,
                value_.status
            )
            writer.name("rental_max_extension_date")
            this.nullableStringAdapter.toJson(
                writer,
                value_.rentalMaxExtensionDate
            )
            writer.name("damage_report_enabled")
            this.booleanAdapter.toJson(
                writer,
                value_.damageReportEnabled
            )
            writer.name("special_price")
            this.nullableStringAdapter.toJson(
                writer,
                value_.specialPrice
            )
            writer.endObject()
        }
    }
}
