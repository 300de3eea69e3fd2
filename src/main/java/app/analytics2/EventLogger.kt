/*
 * Turns a matched event mapping into a logged event. logEvent gathers parameter values either from
 * fixed mapping values or from the text of views found by path. It then normalizes the resulting
 * Bundle and posts an SdkTask to the executor from FileListViewModel. The Bundle is built fresh
 * for each call and changed in place by sanitizeBundle before it is handed off, so the order
 * collect, sanitize, post matters. Each entry point checks CrashGuard's disabled set first and
 * reports any Throwable to CrashGuard instead of throwing.
 */
package app.analytics2

import android.os.Bundle
import android.view.View
import app.core.CameraViewUtils
import guard.CrashGuard
import mapping.EventMapping
import mapping.ViewTextReader
import sdk.FileListViewModel
import tasks.SdkTask
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

object EventLogger {

    /**
     * Collects and normalizes the event's parameters, then hands the event to the SDK executor
     * @param viewTree Root of the view tree
     * @param rootView Root of the calling app's view
     */
    @JvmStatic
    fun logEvent(predicted: EventMapping, viewTree: View, rootView: View) {
        // Once CrashGuard lists this class as disabled, events are dropped without any error.
        if (CrashGuard.disabledObjects.contains(EventLogger::class.java)) {
            return
        }
        try {
            val eventName = predicted.eventName
            val parameters = collectParameters(predicted, viewTree, rootView)
            // Must run before the task is built, because it rewrites _valueToSum and adds the
            // codeless marker in the same Bundle that the task receives.
            sanitizeBundle(parameters)
            val executor = FileListViewModel.executor()
            executor.execute(SdkTask(26, eventName, parameters))
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, EventLogger::class.java)
        }
    }

    /**
     * Collects the parameters, from fixed values or from the text of matched views, into a Bundle.
     * @param view1 Root of the view tree
     * @param view2 Root of the calling app's view
     */
    @JvmStatic
    fun collectParameters(predicted: EventMapping?, view1: View, view2: View): Bundle {
        val parameters = Bundle()
        // A null mapping yields an empty Bundle rather than an error.
        if (predicted == null) {
            return parameters
        }
        for (parameter in predicted.parameters.toList()) {
            val pathName = parameter.value
            val paramName = parameter.name
            // A non-empty fixed value wins, and only a null or empty value falls back to reading
            // views by path; a parameter with neither a value nor a path adds nothing.
            if (pathName == null || pathName.isEmpty()) {
                if (parameter.path.isNotEmpty()) {
                    // Relative paths are resolved from view2, the caller's view; any other path
                    // type is resolved from view1, the view tree root.
                    val matchedViews = if (parameter.pathType == "relative") {
                        val rootView = view2
                        CameraViewUtils.findMatchingViews(
                            rootView, parameter.path, 0,
                            -1, view2.javaClass.simpleName
                        )
                    } else {
                        val rootView = view1
                        CameraViewUtils.findMatchingViews(
                            rootView, parameter.path, 0,
                            -1, view1.javaClass.simpleName
                        )
                    }
                    // The first matched view with non-empty text supplies the value. Views without
                    // text are skipped, and if none has text the key stays absent from the Bundle.
                    for (v in matchedViews) {
                        if (v.view() != null) {
                            val textValue = ViewTextReader.getText(v.view())
                            if (textValue.isNotEmpty()) {
                                // A later parameter with the same name overwrites an earlier one,
                                // because putString replaces existing keys.
                                parameters.putString(paramName, textValue)
                                break
                            }
                        }
                    }
                }
            } else {
                parameters.putString(paramName, parameter.value)
            }
        }
        return parameters
    }

    /**
     * Replaces _valueToSum with the number found in it and marks the event as codeless
     * @param parameters
     */
    fun sanitizeBundle(parameters: Bundle) {
        if (CrashGuard.disabledObjects.contains(this)) {
            return
        }
        try {
            val value = parameters.getString("_valueToSum")
            if (value != null) {
                // Only a string value is converted. If the key is absent nothing is added, but the
                // codeless flag below is still set.
                parameters.putDouble("_valueToSum", extractNumericValue(value))
            }
            parameters.putString("_is_fb_codeless", "1")
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
        }
    }

    private fun extractNumericValue(value: String): Double {
        // Takes the first run of optional sign characters followed by digits joined by dots or
        // commas. For example, "Total: 19.99 USD" yields "19.99", and text without digits returns
        // 0.0.
        val matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(value)
        if (!matcher.find()) {
            return 0.0
        }
        val numberString = matcher.group(0)!!

        // Parsing follows the app's configured locale, so the same string can parse differently by
        // region; if the locale can't be read, the JVM default is used.
        val locale: Locale = try {
            val configuration = FileListViewModel.applicationContext().resources.configuration
            @Suppress("DEPRECATION")
            configuration.locale ?: Locale.getDefault()
        } catch (e: Exception) {
            Locale.getDefault()
        }

        return try {
            val numberFormat = NumberFormat.getNumberInstance(locale)
            // NumberFormat parses the longest valid prefix, so "19.99" in a locale with '.' as
            // decimal separator gives 19.99. A string it can't begin to parse gives 0.0 through
            // the ParseException branch.
            numberFormat.parse(numberString!!).toDouble()
        } catch (e: ParseException) {
            0.0
        }
    }

    // Returns the shared matcher, creating it when missing.
    val singleton: EventMatcher?
        @Synchronized
        get() {
            // The getter is synchronized, so concurrent first calls build only one instance. While
            // EventMatcher is disabled in CrashGuard, a new instance is built but neither stored
            // nor returned, and the result is null.
            if (!CrashGuard.disabledObjects.contains(EventMatcher::class.java)) {
                try {
                    if (EventMatcher.instance != null) {
                        return EventMatcher.instance
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(throwable, EventMatcher::class.java)
                }
            }

            val g_1 = EventMatcher()
            if (!CrashGuard.disabledObjects.contains(EventMatcher::class.java)) {
                try {
                    EventMatcher.instance = g_1
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(throwable, EventMatcher::class.java)
                }
            }

            if (!CrashGuard.disabledObjects.contains(EventMatcher::class.java)) {
                try {
                    return EventMatcher.instance
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(throwable, EventMatcher::class.java)
                }
            }

            return null
        }
}
