/*
 * Converts DialogArgs to and from a JSON object by matching each name against a fixed list of
 * twelve names and reading each value through one of three adapters taken from the Moshi instance
 * at construction. fromJson holds each field in a local until the object closes, then builds one
 * DialogArgs from all of them. toJson writes the same twelve names in the same order, so a written
 * object reads back into an equal DialogArgs. Apart from these adapters, the class keeps no state
 * between calls.
 */
package tormevan.core.ui.screens.apierror

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.core.data.DialogIcon

/**
 * Reads and writes DialogArgs. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class DialogArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DialogArgs>() {
    /**
     * selectName returns a position in this list, and the branches in fromJson are keyed by those
     * positions, so reordering this list without changing the branches would put values into the
     * wrong fields; for example, "errorCode" is index 3 here although it is the eighth constructor
     * parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "messageKey", "icon", "errorCode", "title", "titleKey", "buttonText", "buttonTextKey", "showDefaultIcon", "secondaryButtonKey", "cancelable", "route")

    /**
     * One String adapter is shared by all ten string fields, whichever field name is passed here.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val dialogIconAdapter: JsonAdapter<DialogIcon?> = moshi.adapter(DialogIcon::class.java, emptySet(), "icon")
    /**
     * The boxed Boolean type lets a JSON null come back as null, so the checks in fromJson can
     * reject it instead of failing inside the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDefaultIcon")

    /**
     * When a name appears twice in the object, the later value wins, because each branch
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): DialogArgs {
        var message: String? = null
        var messageKey: String? = null
        var icon: DialogIcon? = null
        var errorCode: String? = null
        var title: String? = null
        var titleKey: String? = null
        var buttonText: String? = null
        var buttonTextKey: String? = null
        // The two flags start as null so that an absent name can be told apart from a present one;
        // only an absent flag falls back to true when the result is built.
        var showDefaultIcon: Boolean? = null
        var secondaryButtonKey: String? = null
        var cancelable: Boolean? = null
        var route: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                1 -> messageKey = stringAdapter.fromJson(reader)
                2 -> icon = dialogIconAdapter.fromJson(reader)
                3 -> errorCode = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> titleKey = stringAdapter.fromJson(reader)
                6 -> buttonText = stringAdapter.fromJson(reader)
                7 -> buttonTextKey = stringAdapter.fromJson(reader)
                // An explicit JSON null throws here instead of taking the default; for example,
                // {"showDefaultIcon":null} fails, while {} gives showDefaultIcon = true.
                8 -> showDefaultIcon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDefaultIcon", "showDefaultIcon", reader)
                9 -> secondaryButtonKey = stringAdapter.fromJson(reader)
                10 -> cancelable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelable", "cancelable", reader)
                11 -> route = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    // skipValue passes over the whole value, including any nested object or array,
                    // so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments let this call follow the JSON order rather than the constructor's order;
        // the "?: null" on the nullable fields passes each value through unchanged.
        return DialogArgs(
            message = message ?: null,
            messageKey = messageKey ?: null,
            icon = icon ?: null,
            errorCode = errorCode ?: null,
            title = title ?: null,
            titleKey = titleKey ?: null,
            buttonText = buttonText ?: null,
            buttonTextKey = buttonTextKey ?: null,
            showDefaultIcon = showDefaultIcon ?: true,
            secondaryButtonKey = secondaryButtonKey ?: null,
            cancelable = cancelable ?: true,
            route = route ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DialogArgs?) {
        if (value_ == null) {
            // A null DialogArgs is refused outright; callers that need to write a null must wrap
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null ones; whether a null name and value appear in the
        // output depends on the writer's null setting.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.name("icon")
        dialogIconAdapter.toJson(writer, value_.icon)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleKey")
        stringAdapter.toJson(writer, value_.titleKey)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("buttonTextKey")
        stringAdapter.toJson(writer, value_.buttonTextKey)
        writer.name("showDefaultIcon")
        booleanAdapter.toJson(writer, value_.showDefaultIcon)
        writer.name("secondaryButtonKey")
        stringAdapter.toJson(writer, value_.secondaryButtonKey)
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value_.cancelable)
        writer.name("route")
        stringAdapter.toJson(writer, value_.route)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogArgs)"
}
