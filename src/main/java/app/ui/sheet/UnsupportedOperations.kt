package app.ui.sheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Small shared helpers: the endings of generated toString texts, string joins, a remembered
 * interaction source, and the view-model factories' delegating and refusing overloads.
 */
object UnsupportedOperations {

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun appendAndToString(value: Any?, suffix: Any?, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun finishString(builder: StringBuilder, value: Any?, suffix: Any?): String =
        appendAndToString(value, suffix, builder)

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, suffix: Any?): String =
        appendAndToString(value, suffix, builder)

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, value: Any?, suffix: Any?): String =
        appendAndToString(value, suffix, builder)

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: Any?): String =
        appendAndToString(value, suffix, builder)

    /** [value] between [prefix] and [suffix]. */
    @JvmStatic
    fun surround(prefix: String, value: String, suffix: Any?): String = prefix + value + suffix

    /** The three texts joined. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    /** [first] and [second] set between [prefix], [middle] and [suffix]. */
    @JvmStatic
    fun concat(prefix: String, middle: String, suffix: Any?, first: Any?, second: Any?): String =
        prefix + first + middle + second + suffix

    /**
     * A new interaction source, kept in the composer's current slot so that later passes read it
     * back from there.
     */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** A factory's two-argument create that ignores the extras and uses its one-argument create. */
    @JvmStatic
    fun <T : ViewModel> createFromModelClass(factory: ViewModelProvider.Factory, modelClass: Class<T>, extras: CreationExtras): T =
        factory.create(modelClass)

    /** A factory's create for a Kotlin class: the same as its create for the Java class. */
    @JvmStatic
    fun <T : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T =
        factory.create(modelClass.java, extras)

    /**
     * [link] for the app language: [languageCode] goes with it as its "language" query parameter,
     * the name under which the server takes the language elsewhere. No link gives an empty text;
     * no language leaves the link as it is.
     */
    @JvmStatic
    fun localize(link: String?, languageCode: String): String {
        if (link.isNullOrEmpty()) return ""
        if (languageCode.isEmpty()) return link
        return android.net.Uri.parse(link).buildUpon().appendQueryParameter("language", languageCode).build().toString()
    }

    /** Refuses a create overload that a factory does not offer. */
    @JvmStatic
    fun throwUnsupported(): Nothing =
        throw UnsupportedOperationException("This factory creates view models from a KClass with CreationExtras only")
}
