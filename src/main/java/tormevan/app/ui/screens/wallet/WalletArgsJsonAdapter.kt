/*
 * Converts WalletArgs to and from a JSON object with the keys controlFlow and afterSuccessPopUp.
 * fromJson matches each key against options and decodes its value with the string or boolean
 * adapter. It records in mask0 whether the defaulted flag was seen. If the flag is present, the
 * primary constructor builds the result. If it is absent, Kotlin's default-argument constructor
 * builds it; that constructor is found by reflection and cached in constructorI. toJson writes
 * both keys in a fixed order.
 */
package tormevan.app.ui.screens.wallet

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import textutil.StringHelper
import java.lang.reflect.Constructor

internal class WalletArgsJsonAdapter(moshi: Moshi) : JsonAdapter<WalletArgs>() {
    /**
     * The key order here fixes the indices 0 and 1 that selectName returns in fromJson.
     */
    private val options: Options = Options.of("controlFlow", "afterSuccessPopUp")

    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "controlFlow")

    private val booleanAdapter: JsonAdapter<Boolean> =
                moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "afterSuccessPopUp")

    /**
     * Concurrent first calls may each do the lookup and store the result, which only repeats the
     * work.
     */
    @Volatile
    private var constructorI: Constructor<WalletArgs>? = null
    public override fun fromJson(reader: JsonReader): WalletArgs {
        reader.beginObject()
        // All bits set means every defaulted parameter takes its default; bit 1 stands for
        // afterSuccessPopUp, the second parameter.
        var mask0 = -1
        var controlFlow: String? = null
        var afterSuccessPopUp: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit JSON null throws.
                0 -> controlFlow = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("controlFlow","controlFlow", reader)
                1 -> {
                    afterSuccessPopUp = booleanAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("afterSuccessPopUp","afterSuccessPopUp", reader)
                    // Clears bit 1: -1 and 0xfffffffd gives -3, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read: the primary constructor can be called directly
        return if (mask0 == -3) {
            WalletArgs(
                controlFlow ?: throw Util.missingProperty("controlFlow","controlFlow", reader),
                afterSuccessPopUp!!
            )
        } else {
            // The parameters are the declared ones, then the int mask and a marker that is passed
            // as null.
            val localConstructor: Constructor<WalletArgs> = this.constructorI ?: WalletArgs::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorI = it }
            // With mask -1, the constructor ignores the false placeholder and applies the declared
            // default.
            localConstructor.newInstance(
                controlFlow ?: throw Util.missingProperty("controlFlow","controlFlow", reader),
                afterSuccessPopUp,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WalletArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value_.controlFlow)
        writer.name("afterSuccessPopUp")
        booleanAdapter.toJson(writer, value_.afterSuccessPopUp)
        writer.endObject()
    }

        public override fun toString(): String = StringHelper.describe(32, "GeneratedJsonAdapter(WalletArgs)")
    }
