package app.ui.components2

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.components.ComponentFactory

// The bodies that ComponentFactory's panels, badges and labels draw inside their ripple provider.

/**
 * The panel's button: a click is taken only when not [loading] and more than [throttleMillis]
 * after the last accepted one ([lastClickTime], elapsed realtime). The [content] stays laid out
 * while loading, hidden under a progress indicator in [progressColor]; without [fullWidth] the
 * content box keeps a minimum size for the indicator.
 */
@Composable
internal fun PanelCard(
    loading: Boolean,
    throttleMillis: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: RoundedCornerShape,
    colors: ButtonColors,
    border: BorderStroke?,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource?,
    lastClickTime: MutableLongState,
    fullWidth: Boolean,
    progressColor: Color,
    content: @Composable () -> Unit
) {
    // Rebuilt when loading, the interval or the click handler changes, so it never holds a stale
    // loading flag; the click time holder is shared across rebuilds.
    val throttledClick: () -> Unit = remember(loading, throttleMillis, onClick) {
        {
            if (!loading && lastClickTime.longValue + throttleMillis < SystemClock.elapsedRealtime()) {
                lastClickTime.longValue = SystemClock.elapsedRealtime()
                onClick()
            }
        }
    }
    Button(
        onClick = throttledClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        ProgressContent(fullWidth, loading, progressColor) { content() }
    }
}

/**
 * The panel's label: [icon] and [text] in [textSize] and [fontWeight] on a 21 sp line. The tint is
 * [color] when [hasColor]; otherwise mint for a [highlighted] panel, else unspecified.
 */
@Composable
internal fun PanelLabel(
    hasColor: Boolean,
    color: Color,
    highlighted: Boolean,
    icon: (@Composable (Color) -> Unit)?,
    text: String?,
    textSize: TextUnit,
    fontWeight: FontWeight
) {
    val tint = remember(hasColor, color, highlighted) {
        if (hasColor) color else if (highlighted) Palette.mint else Color.Unspecified
    }
    ComponentFactory.drawIconLabel(icon, tint, text, textSize, fontWeight, 21.sp)
}

/**
 * The labelled button's text: in [color], or mint while neither [enabled] nor [loading].
 */
@Composable
internal fun ButtonLabel(
    enabled: Boolean,
    loading: Boolean,
    color: Color,
    text: String,
    textSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit
) {
    val tint = remember(enabled, loading, color) {
        if (!enabled && !loading) Palette.mint else color
    }
    ComponentFactory.drawIconLabel(null, tint, text, textSize, fontWeight, lineHeight)
}

/**
 * A drawable tinted with [tint]: 21 dp in variant 0, else filling its box at 60% alpha.
 */
@Composable
internal fun TintedIcon(@DrawableRes iconRes: Int, variant: Int, tint: Color) {
    if (variant == 0) {
        Icon(painterResource(iconRes), null, Modifier.size(21.dp), tint)
    } else {
        Icon(painterResource(iconRes), null, Modifier.fillMaxSize(), tint.copy(alpha = 0.6f))
    }
}

/**
 * The badge: [image] tinted with [color], clipped to [shape] and inset by [contentPadding], taking
 * clicks with the provided ripple while [enabled].
 */
@Composable
internal fun BadgeIcon(
    modifier: Modifier,
    shape: RoundedCornerShape,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    image: Painter,
    color: Color
) {
    Box(
        modifier
            .clip(shape)
            .clickable(interactionSource, ripple(), enabled, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        Icon(image, null, tint = color)
    }
}

/**
 * [ProgressContent] over [content] with the indicator colour as a packed color, for the compiled
 * card content (app.ui.components2.ProgressContent), which can't name the value-class form.
 */
@Composable
internal fun progressContent(fullWidth: Boolean, loading: Boolean, progressColor: Long, content: @Composable () -> Unit) {
    ProgressContent(fullWidth, loading, Color(progressColor.toULong())) { content() }
}
