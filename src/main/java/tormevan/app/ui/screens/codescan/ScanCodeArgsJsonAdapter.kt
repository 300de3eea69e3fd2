package tormevan.app.ui.screens.codescan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ScanCodeArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class ScanCodeArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ScanCodeArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyboardOpen", "enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<ScanCodeArgs>? = null

    override fun fromJson(reader: JsonReader): ScanCodeArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var keyboardOpen: Boolean? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keyboardOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardOpen", "keyboardOpen", reader)
                1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -1) {
            return ScanCodeArgs(
                keyboardOpen ?: throw Util.missingProperty("keyboardOpen", "keyboardOpen", reader),
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            )
        }
        val constructor = constructorRef ?: ScanCodeArgs::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return constructor.newInstance(
            keyboardOpen ?: throw Util.missingProperty("keyboardOpen", "keyboardOpen", reader),
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScanCodeArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboardOpen")
        booleanAdapter.toJson(writer, value_.keyboardOpen)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScanCodeArgs)"
}
