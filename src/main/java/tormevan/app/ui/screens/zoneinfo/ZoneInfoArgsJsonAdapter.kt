/*
 * Converts ZoneInfoArgs to and from a JSON object with five keys. fromJson reads id, type and
 * timezone through a shared string adapter, workHours through a nested-list adapter and data
 * through a nullable string adapter. Only data has a default, so mask0 tracks only that key. A
 * fully read mask calls the primary constructor. Otherwise, the reflected default-argument
 * constructor cached in constructorI supplies the null default. toJson writes all five keys in
 * declaration order.
 */
package tormevan.app.ui.screens.zoneinfo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import textutil.StringHelper
import java.lang.reflect.Constructor

internal class ZoneInfoArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneInfoArgs>() {
    /**
     * The indices 0 to 4 returned by selectName follow this key order.
     */
    private val options: Options = Options.of("id", "type", "workHours",
            "timezone", "data")

    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    /**
     * The nested parameterized type lets Moshi decode a JSON array of arrays; Int uses its boxed
     * class because generic type arguments cannot be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<List<Int>>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet<Annotation>(),
            "workHours")

    private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "data")

    @Volatile
    private var constructorI: Constructor<ZoneInfoArgs>? = null
    public override fun fromJson(reader: JsonReader): ZoneInfoArgs {
        reader.beginObject()
        // Bit 4 (value 16) tracks data, the fifth parameter; a set bit means its default is used.
        var mask0 = -1
        var id: String? = null
        var type: String? = null
        var workHours: List<List<Int>>? = null
        var timezone: String? = null
        var data: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // The required keys reject an explicit null, and a repeated key keeps its last
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("id","id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("type","type", reader)
                // A null list throws like the string keys.
                2 -> workHours = listOfIntAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("workHours","workHours", reader)
                3 -> timezone = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("timezone","timezone", reader)
                4 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    // -1 and 0xffffffef gives -17, so a present data key, even one set to null,
                    // leads to the primary constructor.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read: the primary constructor can be called directly
        return if (mask0 == -17) {
            // Missing required keys are reported in parameter order, starting with id.
            ZoneInfoArgs(
                id ?: throw Util.missingProperty("id","id", reader),
                type ?: throw Util.missingProperty("type","type", reader),
                workHours ?: throw Util.missingProperty("workHours","workHours", reader),
                timezone ?: throw Util.missingProperty("timezone","timezone", reader),
                data
            )
        } else {
            // The lookup lists five parameter types, with List as the erased class, then the int
            // mask and the marker.
            val localConstructor: Constructor<ZoneInfoArgs> = this.constructorI ?: ZoneInfoArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorI = it }
            // When data is absent, mask -1 makes the constructor ignore the passed null and use
            // the declared default.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id","id", reader),
                type ?: throw Util.missingProperty("type","type", reader),
                workHours ?: throw Util.missingProperty("workHours","workHours", reader),
                timezone ?: throw Util.missingProperty("timezone","timezone", reader),
                data,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ZoneInfoArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("workHours")
        // workHours is written as nested JSON arrays by the same list adapter used for reading.
        listOfIntAdapter.toJson(writer, value_.workHours)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("data")
        // Whether a null data value is emitted or its key dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

        public override fun toString(): String = StringHelper.describe(34, "GeneratedJsonAdapter(ZoneInfoArgs)")
    }
