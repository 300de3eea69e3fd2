/*
 * Turns a JSON object into SelectionArgs and back, handing the items array to a list adapter that
 * Moshi builds from the SelectionItem adapter. Both keys must be present and non-null, and unknown
 * keys are skipped. toJson writes title and then items.
 */
package tormevan.app.ui.screens.selection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SelectionArgs; title and items are both required.
 */
internal class SelectionArgsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A List<SelectionItem> type built at run time, so Moshi returns a collection adapter that
     * reads each element with the adapter it resolves for SelectionItem.
     */
    private val listOfSelectionItemAdapter: JsonAdapter<List<SelectionItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SelectionItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): SelectionArgs {
        var title: String? = null
        var items: List<SelectionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // An empty array is accepted and gives an empty list; only a null or absent items
                // throws.
                1 -> items = listOfSelectionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title is checked first, so an empty object {} reports title as missing.
        return SelectionArgs(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectionArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfSelectionItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionArgs)"
}
