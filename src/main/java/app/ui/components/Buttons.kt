package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * The app's button: filled in the accent color, or outlined when [isSecondary]. While
 * [isLoading] it shows a spinner (in [progressColor] when given) instead of its label and takes no
 * clicks. The label is [text] in [fontSize], [lineHeight] and [fontWeight], after [icon] when
 * given, or [content] when no text is given. [height], when given, fixes the button's height.
 * [indication], when given, is drawn on a press of the filled button in place of its own ripple.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isSecondary: Boolean = false,
    colors: ButtonColors? = null,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Medium,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    border: BorderStroke? = null,
    progressColor: Color? = null,
    height: Dp = Dp.Unspecified,
    indication: Indication? = null,
    debounceMillis: Long = 0L,
    icon: (@Composable () -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // With debounceMillis, a tap within that many milliseconds of the last accepted one is ignored.
    val lastClick = remember { longArrayOf(0L) }
    val onClick: () -> Unit = if (debounceMillis <= 0L) onClick else {
        {
            val now = android.os.SystemClock.uptimeMillis()
            if (now - lastClick[0] >= debounceMillis) {
                lastClick[0] = now
                onClick()
            }
        }
    }
    val label: @Composable RowScope.() -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = progressColor ?: if (isSecondary) Palette.accent else Palette.white,
                strokeWidth = 2.dp,
            )
        } else if (text != null) {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(8.dp))
            }
            SubscriptionText(text = text, fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight, maxLines = 1)
        } else if (content != null) {
            content()
        }
    }
    val shape = RoundedCornerShape(12.dp)
    if (isSecondary) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.then(if (height != Dp.Unspecified) Modifier.height(height) else Modifier.heightIn(min = 48.dp)),
            enabled = enabled && !isLoading,
            shape = shape,
            border = border ?: BorderStroke(1.dp, Palette.divider),
            colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = Palette.textPrimary),
            contentPadding = contentPadding,
            content = label,
        )
    } else {
        val interactionSource = remember { MutableInteractionSource() }
        CompositionLocalProvider(LocalRippleConfiguration provides if (indication != null) null else LocalRippleConfiguration.current) {
            Button(
                onClick = onClick,
                modifier = modifier.then(if (height != Dp.Unspecified) Modifier.height(height) else Modifier.heightIn(min = 48.dp))
                    .then(if (indication != null) Modifier.indication(interactionSource, indication) else Modifier),
                enabled = enabled && !isLoading,
                shape = shape,
                colors = colors?.readable() ?: accentButtonColors(),
                border = border,
                contentPadding = contentPadding,
                interactionSource = interactionSource,
                content = label,
            )
        }
    }
}

/** A filled button's colors in the app's theme: white on the accent, white on grey while disabled. */
@Composable
fun accentButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = Palette.accent,
    contentColor = Palette.white,
    disabledContainerColor = Palette.disabled,
    disabledContentColor = Palette.white,
)

/**
 * These colors, with a content color that reads on the container (ink on a light one, white on a
 * dark one; on a transparent one, a text button's, the accent, grey while disabled) where they
 * name a container and no content color: the app's Material theme leaves the scheme's colors
 * unspecified.
 */
internal fun ButtonColors.readable(): ButtonColors = if (contentColor.isSpecified || !containerColor.isSpecified) this
    else if (containerColor.alpha == 0f) copy(contentColor = Palette.accent, disabledContentColor = Palette.disabled)
    else (if (containerColor.luminance() > 0.5f) Palette.ink else Palette.white).let { copy(contentColor = it, disabledContentColor = it) }

/**
 * The main action of a screen: an [AppButton] with a text label that shows a spinner while
 * [loading].
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    AppButton(onClick = onClick, modifier = modifier, text = text, enabled = enabled, isLoading = loading)
}
