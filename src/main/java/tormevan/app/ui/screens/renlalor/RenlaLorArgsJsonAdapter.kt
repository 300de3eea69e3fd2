package tormevan.app.ui.screens.renlalor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RenlaLorArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class RenlaLorArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RenlaLorArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "selectedId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "selectedId")

    @Volatile
    private var constructorRef: Constructor<RenlaLorArgs>? = null

    override fun fromJson(reader: JsonReader): RenlaLorArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var accountId: String? = null
        var selectedId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                1 -> {
                    selectedId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return RenlaLorArgs(
                accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                selectedId,
            )
        }
        val constructor = constructorRef ?: RenlaLorArgs::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return constructor.newInstance(
            accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
            selectedId,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RenlaLorArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("selectedId")
        nullableIntAdapter.toJson(writer, value_.selectedId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RenlaLorArgs)"
}
