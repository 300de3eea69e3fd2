/*
 * Converts AvailableCarsResponseSuccess to and from JSON with Moshi. fromJson requires
 * localized_title but treats vehicle_models as optional. A present list clears the mask bit and
 * allows the primary constructor. An absent list sends construction through the cached defaults
 * constructor, so the class supplies its empty-list default. Neither key may be JSON null.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor

/**
 * A type adapter for [tormevan.rider.data.rent.AvailableCarsResponseSuccess]
 */
class AvailableCarsResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableCarsResponseSuccess>() {
    private val options: CompositionSetup = CompositionSetup.of("vehicle_models", "localized_title")

    private val listOfRentVehicleModelAdapter: JsonAdapter<List<RentVehicleModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RentVehicleModel::class.java), emptySet(), "vehicleModels")

    /**
     * The adapter's type is nullable, but it serves a required title, so fromJson rejects a null
     * read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The defaults constructor is found on first need and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableCarsResponseSuccess>? = null

    override fun toString(): String = StringBuilders.build(50,
      "GeneratedJsonAdapter(AvailableCarsResponseSuccess)")

    override fun fromJson(reader: JsonReader): AvailableCarsResponseSuccess {
        var rentVehicleModels: List<RentVehicleModel>? = null
        var title: String? = null
        // Bit stays set when the defaulted vehicle list was absent from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present vehicle_models must be a non-null list; only leaving the key out
                    // lets the default apply.
                    rentVehicleModels = listOfRentVehicleModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vehicleModels", "vehicle_models", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                // title has no default, so reading it touches no mask bit.
                1 -> title = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "localized_title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The vehicle list was read, so the primary constructor is enough
        if (mask0 == -2) {
            // The cast holds because a mask of -2 means the list key was read, and that branch
            // throws rather than leave a null.
            return AvailableCarsResponseSuccess(rentVehicleModels as List<RentVehicleModel>,
                    title ?: throw Util.missingProperty("title", "localized_title", reader))
        }

        // The synthetic constructor applies the default vehicle list
        val localConstructor: Constructor<AvailableCarsResponseSuccess> = this.constructorRef
                ?: AvailableCarsResponseSuccess::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Example: a body holding only localized_title keeps the mask at -1, so the defaults
        // constructor substitutes the empty list. A missing title still throws missingProperty
        // before the instance is created.
        return localConstructor.newInstance(rentVehicleModels,
                title ?: throw Util.missingProperty("title", "localized_title", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableCarsResponseSuccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! ".toString() +
              "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, the list through its parameterized adapter.
        writer.name("vehicle_models")
        listOfRentVehicleModelAdapter.toJson(writer, value_.vehicleModels)
        writer.name("localized_title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
