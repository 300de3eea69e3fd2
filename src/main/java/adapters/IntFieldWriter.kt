package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Writes an Int field's value and then the name of the field that follows, as the generated
 * adapters do field after field.
 */
object IntFieldWriter {
    @JvmStatic
    fun <T> writeAndName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
