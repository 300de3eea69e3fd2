@file:JvmName("AlertDialog")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.theme2.Palette
import coil.compose.AsyncImage

/**
 * The app's alert dialog as the composed screens call it: an icon (an emoji, an image URL or a
 * drawable resource), a title, a message or custom [content], a confirm button and an optional
 * dismiss button. While [isLoading] the confirm button shows a spinner and takes no clicks.
 * Colors left unspecified take the palette's. Without [onDismissRequest] a tap outside or back
 * leaves the dialog open.
 */
@JvmName("show")
@Composable
fun showAlertDialog(
    onDismissRequest: (() -> Unit)? = null,
    icon: Any? = null,
    iconTextSize: TextUnit? = null,
    title: String?,
    titleColor: Color = Color.Unspecified,
    message: String? = null,
    messageColor: Color = Color.Unspecified,
    content: (@Composable () -> Unit)? = null,
    dismissText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    confirmText: String?,
    onConfirmClick: () -> Unit,
    confirmColor: Color = Palette.accent,
    isLoading: Boolean = false,
    confirmDisabled: Boolean = false,
    iconWidth: Int? = null,
    iconHeight: Int? = null,
    dismissOnBackPress: Boolean? = null,
    dismissOnClickOutside: Boolean? = null,
    modifier: Modifier? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    val align = textAlign ?: TextAlign.Center
    val onDismissRequest = onDismissRequest ?: {}
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress ?: true,
            dismissOnClickOutside = dismissOnClickOutside ?: true,
        ),
        shape = shape ?: AlertDialogDefaults.shape,
        containerColor = if (containerColor.isSpecified) containerColor else Palette.sheetBackground,
        icon = icon?.let { { DialogIcon(it, iconTextSize, iconWidth, iconHeight) } },
        title = title?.let {
            {
                Text(it, textAlign = align, color = if (titleColor.isSpecified) titleColor else Palette.textPrimary)
            }
        },
        text = when {
            content != null -> content
            message != null -> {
                { Text(message, textAlign = align, color = if (messageColor.isSpecified) messageColor else Palette.textSecondary) }
            }
            else -> null
        },
        confirmButton = {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = confirmColor)
            } else if (confirmText != null) {
                TextButton(onClick = onConfirmClick, enabled = !confirmDisabled) {
                    Text(confirmText, color = confirmColor)
                }
            }
        },
        dismissButton = dismissText?.let {
            {
                TextButton(onClick = onDismissClick ?: onDismissRequest, enabled = !isLoading) {
                    Text(it, color = Palette.textSecondary)
                }
            }
        },
    )
}

/**
 * An emoji drawn as text, an image loaded from a URL, or a drawable resource; the image sizes are
 * in dp and an image without them takes its own size.
 */
@Composable
private fun DialogIcon(icon: Any, textSize: TextUnit?, width: Int?, height: Int?) {
    val sized = if (width != null && height != null) Modifier.size(width.dp, height.dp) else Modifier
    when {
        icon is Int -> Image(painter = painterResource(icon), contentDescription = null, modifier = sized)
        icon is String && (icon.startsWith("http://") || icon.startsWith("https://")) ->
            AsyncImage(model = icon, contentDescription = null, modifier = sized)
        else -> Text(icon.toString(), fontSize = textSize ?: 32.sp)
    }
}
