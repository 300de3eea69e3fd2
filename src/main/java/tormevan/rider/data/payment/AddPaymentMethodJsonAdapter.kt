/*
 * Maps an AddPaymentMethod to and from JSON. fromJson takes names in any order and requires id,
 * type and name to be present and non-null. provider and method_id may be null or absent, and a
 * missing amount defaults to 0. The optional choice object is read and written by whatever adapter
 * Moshi provides for SelectionArgs.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.app.ui.screens.selection.SelectionArgs

/**
 * Reads and writes AddPaymentMethod. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class AddPaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPaymentMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "provider", "amount", "method_id", "selection_dialog")

    /**
     * One nullable String adapter serves both the three required fields and the optional ones;
     * fromJson enforces which fields are required, not the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter is for the primitive long, so a JSON null amount ends the read with an error,
     * while an absent amount becomes 0 (a free method) below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")

    private val selectionAdapter: JsonAdapter<SelectionArgs?> = moshi.adapter(SelectionArgs::class.java, emptySet(), "selectionDialog")

    override fun fromJson(reader: JsonReader): AddPaymentMethod {
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var provider: String? = null
        var amount: Long? = null
        var methodId: String? = null
        var selectionDialog: SelectionArgs? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> provider = stringAdapter.fromJson(reader)
                4 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                5 -> methodId = stringAdapter.fromJson(reader)
                // If the nested adapter fails inside selection_dialog, the error propagates and
                // aborts the whole read.
                6 -> selectionDialog = selectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","type":"card","name":"Card"} yields null provider, methodId and
        // selectionDialog and an amount of 0; without name it throws a missing-property error.
        return AddPaymentMethod(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            provider = provider ?: null,
            amount = amount ?: 0,
            methodId = methodId,
            selectionDialog = selectionDialog,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddPaymentMethod?) {
        // A null method is refused; wrap the adapter with nullSafe to write one. Nullable fields
        // are passed on, and the writer's serializeNulls setting decides whether they appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("method_id")
        stringAdapter.toJson(writer, value_.methodId)
        writer.name("selection_dialog")
        selectionAdapter.toJson(writer, value_.selectionDialog)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPaymentMethod)"
}
