/*
 * Holds the SEPA mandate dialog and two string helpers. The dialog stacks a close button above a
 * padded column with a title, a body that names the account and a full-width continue button. It
 * hands both taps straight to the caller and carries test tags for UI tests. formatSafely returns
 * the template unchanged when formatting fails, and parseColorOr turns an optional hex string into
 * a packed Compose colour value.
 */
@file:JvmName("SepaMandateDialogs")

package app.ui.payment

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tormevan.app.R
import app.ui.components.AppButton
import app.ui.components.DialogTitle
import androidx.compose.material3.MaterialTheme
import app.theme2.ThemeProvider
import app.theme2.dialogBackground
import timber.log.Timber as Logger
import app.theme.LocalAppColors as LocalThemeColors
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun SepaMandateDialog(
    accountName: String,
    onContinue: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        Modifier.background(
            color = ThemeProvider.ThemeLocal.current.dialogBackground(),
            shape = RectangleShape)) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.testTag("SEPA_MANDATE_CLOSE_BUTTON")
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)) {
            DialogTitle(stringResource(R.string.payment_sepa_dialog_title))
            // accountName is passed as the format argument of the body string resource.
            Text(
                stringResource(R.string.payment_sepa_dialog_body, accountName),
                Modifier.padding(vertical = 16.dp),
                color = LocalThemeColors.current.bodyText,
                style = MaterialTheme.typography.bodyMedium)
            AppButton(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth().height(48.dp).testTag("SEPA_MANDATE_CONTINUE_BUTTON"),
                content = {
            })
        }
    }
}

fun formatSafely(outputString: String, vararg args: Any): String {
    return try {
        // String.format uses the default locale; a specifier that does not match its argument
        // throws here.
        outputString.format(*args)
    } catch (e: Exception) {
        Logger.tag("formatSafely")
        // The raw template is logged to Crashlytics before the exception, so the report shows
        // which string failed.
        Firebase.crashlytics.log("formatSafely | $outputString")
        Firebase.crashlytics.recordException(e)
        // Worked example: "%d items" with the argument "x" fails the conversion and returns "%d
        // items" as written.
        outputString
    }
}

// Parses a hex color, adding the leading "#" when missing; falls back when no value is given.
fun parseColorOr(fallback: Long, hex: String?): Long {
    return if (hex != null) {
        // Worked example: "ff0000" becomes "#ff0000" before parsing. A "#" anywhere in the string
        // stops the prefix from being added. An unparsable string makes Color.parseColor throw an
        // IllegalArgumentException, which is not caught. The result is the Compose colour's packed
        // value, not the ARGB int.
        ComposeColor(Color.parseColor(if (!hex.contains("#")) {"#$hex"} else hex)).value.toLong()
    } else { fallback }
}
