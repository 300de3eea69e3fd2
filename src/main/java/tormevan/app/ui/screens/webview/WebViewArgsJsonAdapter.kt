/*
 * Converts WebViewArgs to and from a JSON object with the keys link and title, both of them
 * required. fromJson gathers each value into a nullable local and skips unknown keys. Once the
 * object closes, it calls the primary constructor directly, because neither property has a default
 * and so no mask or reflected constructor is needed. toJson writes both keys in a fixed order.
 */
package tormevan.app.ui.screens.webview

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import textutil.StringHelper

internal class WebViewArgsJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewArgs>() {
    private val options: Options = Options.of("link", "title")

    /**
     * One adapter serves both link and title.
     */
    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "link")

    public override fun fromJson(reader: JsonReader): WebViewArgs {
        reader.beginObject()
        var link: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 or 1 for known keys; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key throws at once rather than being treated as
                // missing.
                0 -> link = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("link","link", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("title","title", reader)
            }
        }
        reader.endObject()
        // A missing key throws here, and link is checked before title.
        return WebViewArgs(
            link ?: throw Util.missingProperty("link","link", reader),
            title ?: throw Util.missingProperty("title","title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WebViewArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

        public override fun toString(): String = StringHelper.describe(33, "GeneratedJsonAdapter(WebViewArgs)")
    }
