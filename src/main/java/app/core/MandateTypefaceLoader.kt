/*
 * Builds Typeface objects from streams, raw resources and font lists, and its companion draws a
 * mandate authorization checkbox with an optional error message. The stream and resource paths
 * copy bytes into a temp file through TypefaceCompatUtil, create the typeface from that file and
 * then delete it, while subclasses supply the FontInfo and resource-entry factories.
 * MandateCheckbox collects the checked and error flows from MandateState and passes plain values
 * and string lambdas to MandateCheckboxLayout. That layout adds the toggle behavior and places
 * MandateMessage below the row when an error is present.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import app.intercom.ui.MandateState
import app.ui.theme.LocalThemeColors
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import tormevan.app.R

abstract class MandateTypefaceLoader {

    // Must check if API is at least 29.
    open fun createFromFontInfoWithFallback(
        context: Context,
        fallbackVariant: Int,
        fontInfos: List<*>,
    ): Typeface {
        // This base version never returns a typeface, so a working result comes only from an
        // override.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        // With no temp file, it returns null before any copy is attempted, so there is nothing to
        // delete.
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            // A failed copy gives null rather than a typeface built from an incomplete file.
            return if (TypefaceCompatUtil.copyToFile(tempFile, stream)) {
                Typeface.createFromFile(
                    tempFile.path
                )
            } else {
                null
            }
        } catch (e: RuntimeException) {
            // RuntimeExceptions from the copy or from Typeface.createFromFile become a null result
            // instead of propagating.
            return null
        } finally {
            // The finally block deletes the temp file after success, a failed copy and an
            // exception alike.
            tempFile.delete()
        }
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        cookie: Int,
    ): Typeface? {
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            // This follows the same temp-file flow as createFromInputStream, but the bytes come
            // from resource id, and path and cookie are not read here.
            return if (TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
                Typeface.createFromFile(
                    tempFile.path
                )
            } else {
                null
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>,
        fallbackVariant: Int,
    ): Typeface?

    // Picks the font closest to the requested weight, preferring a matching italic flag.
    open fun findBestFont(fonts: Array<FontInfo>, flags: Int): FontInfo? {
        // Flag bit 2 asks for italic, and bit 1 asks for bold, which moves the target weight from
        // 400 to 700.
        val isItalic = (flags and 2) != 0
        val targetWeight = if ((flags and 1) == 0) 400 else 700
        var bestFont: FontInfo? = null
        var bestScore: Int = Integer.MAX_VALUE
        for (currentFont in fonts) {
            val score: Int
            // The weight distance is doubled so an italic mismatch, which adds only 1, breaks ties
            // but never outweighs a weight gap. Example: flags 3 with fonts 700 upright and 600
            // italic scores 1 and 200, so the 700 upright wins.
            val score2: Int =
                abs(currentFont.weight - targetWeight) * 2
            score = if (currentFont.isItalic == isItalic) score2 else (score2 + 1)
            // Strict comparison keeps the earliest of equally scored fonts, and an empty array
            // returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = currentFont
                bestScore = score
            }
        }
        return bestFont
    }

    abstract fun createFromFontFamilyFilesResourceEntry(
        context: Context,
        entry: FontFamilyFilesResourceEntry,
        resources: Resources,
        style: Int,
    ): Typeface?

    init {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {

        const val NO_FLAGS = 0

        @Composable
        fun MandateCheckbox(
            modifier: Modifier,
            state: MandateState,
            enabled: Boolean,
        ) {
            // Collecting both flows recomposes the checkbox whenever the checked value or the
            // error in MandateState changes.
            val isChecked by state.isChecked.collectAsState()
            val error by state.error.collectAsState()

            // A subtitle lambda exists only when error is non-null, so no error means no message
            // row and the normal checkbox colors.
            MandateCheckboxLayout(
                modifier = modifier,
                checked = isChecked,
                enabled = enabled,
                onCheckedChange = state::onValueChange,
                title = { stringResource(state.labelResource) },
                subtitle = error?.let { message -> @Composable { stringResource(message.messageResource) } })
        }

        @Composable
        fun MandateCheckboxLayout(
            modifier: Modifier,
            checked: Boolean,
            enabled: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            title: @Composable () -> String,
            subtitle: (@Composable () -> String)?,
        ) {
            val contentDescription =
                stringResource(if (checked) R.string.mandate_uncheck_authorization else R.string.mandate_authorize)
            val errorColor = LocalThemeColors.current.palette.error
            // While a message is shown, the whole checkbox takes the error color
            val checkboxColors =
                (if (subtitle == null) null else CheckboxDefaults.colors(errorColor, errorColor, errorColor))
                    ?: CheckboxDefaults.colors(
                        MaterialTheme.colors.g(),
                        LocalThemeColors.current.checkboxBorder,
                        MaterialTheme.colors.i(),
                    )
            // The description sits on the whole column and is chosen from the current checked
            // value, so it changes as the box is toggled.
            Column(
                modifier = modifier.semantics { this.contentDescription = contentDescription },
            ) {
                // The toggle is on the row rather than the Checkbox, so tapping the title also
                // flips the value, and the row is exposed with the checkbox role.
                Row(
                    modifier = Modifier
                        .toggleable(
                            value = checked,
                            enabled = enabled,
                            role = Role.Checkbox,
                            onValueChange = onCheckedChange,
                        )
                        .testTag("BACS_MANDATE_CHECKBOX")
                        .fillMaxWidth(),
                ) {
                    // With onCheckedChange null, the Checkbox only draws the state, and clicks
                    // reach onCheckedChange through the row.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = null,
                        modifier = Modifier.padding(end = 8.dp),
                        enabled = enabled,
                        colors = checkboxColors,
                    )
                    // The title lambda is invoked here, so its string resource is resolved during
                    // this composition.
                    Text(
                        text = title(),
                        style = MaterialTheme.typography.g,
                        color = LocalThemeColors.current.labelText,
                    )
                }
                // The message row uses the same error color that the checkbox uses while a
                // subtitle is present.
                if (subtitle != null) {
                    MandateMessage(subtitle, errorColor)
                }
            }
        }

        @Composable
        fun MandateMessage(text: @Composable () -> String, color: Color) {
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, and the text beside it carries the message.
                Icon(
                    imageVector = messageIcon(),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = color,
                )
                Text(
                    text = text(), color = color
                )
            }
        }
    }

}
