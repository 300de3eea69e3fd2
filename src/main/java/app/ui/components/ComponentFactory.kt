/*
 * Composable button builders, most of which wrap a shared content composable in a
 * LocalRippleConfiguration so the ripple uses the button's own content color. buildPanel fills in
 * colors, content color, size and border, then calls buildPanelBody, which keeps a remembered long
 * state and provides the ripple before handing everything to PanelCard. drawLabeledButton also
 * goes through buildPanelBody, and drawIndicator builds on drawSurface. drawBadge and drawProgress
 * set up their ripple directly. drawIconLabel lays out an icon and text in a row without any
 * ripple, and a small JSON helper turns a comma-separated value into a set.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.calls.optString
import app.theme.AppColors as BrandColors
import app.theme.AppTheme as ThemeProvider
import app.ui.components2.ActionButtonContent
import app.ui.components2.ButtonLabel
import app.ui.components2.BadgeIcon
import app.ui.components2.PanelLabel
import app.ui.components2.IconContent
import app.ui.components2.PanelCard
import app.ui.components2.TintedIcon
import org.json.JSONObject
import json.ScreenContent

/**
 * Button-like composables that provide a ripple configuration around their content.
 */
abstract class ComponentFactory : ScreenContent {

    companion object {

        /**
         * High-level panel button that fills in defaults and hands the real layout to
         * buildPanelBody. isOutlined switches the colors, the content color and the border
         * together, and height and fillWidth are applied here rather than in the body.
         */
        @JvmStatic
        @JvmName("buildPanel")
        @Composable
        fun buildPanel(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            isActive: Boolean = true,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            border: BorderStroke? = null,
            colors: ButtonColors? = null,
            contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
            showRipple: Boolean = true,
            label: String? = null,
            height: Float = 50f,
            fillWidth: Boolean = false,
            isLoading: Boolean = false,
            contentColor: Color? = null,
            icon: (@Composable (Color) -> Unit)? = null,
            textSize: TextUnit = 16.sp,
            fontWeight: FontWeight = FontWeight.Bold,
            shape: RoundedCornerShape = RoundedCornerShape(50),
            isOutlined: Boolean = false,
            borderColor: Color = BrandColors.accent,
            animationDuration: Int = 300
        ) {
            // A caller-supplied ButtonColors is used as is. Otherwise an outlined panel gets a
            // white container in both enabled and disabled states, so a disabled outlined panel
            // still shows white instead of the disabled brand color.
            val resolvedColors = colors ?: ButtonDefaults.buttonColors(
                containerColor = if (isOutlined) Color.White else ThemeProvider.localPalette.current.container,
                disabledContainerColor = if (isOutlined) Color.White else BrandColors.disabled
            )
            // An explicit contentColor always wins. Without one, outlined panels use the accent
            // color and filled panels use the palette content color. The result later serves as
            // both the ripple color and the label color.
            val resolvedContentColor = if (contentColor == null) {
                if (isOutlined) BrandColors.accent else ThemeProvider.localPalette.current.content
            } else {
                contentColor
            }
            // The Float height becomes dp directly, so the default 50f gives 50.dp. The fill-width
            // modifier is chained after the caller's modifier, so it applies after anything the
            // caller already set.
            val sizedModifier = modifier.height(height.dp)
                .then(if (fillWidth) Modifier.fillMaxWidth(1.0f) else Modifier)
            // Outlined panels always draw a 1-unit border in the border color
            val resolvedBorder = if (isOutlined) BorderStroke(1.dp, borderColor) else border

            // resolvedBorder replaces border whenever isOutlined is true, so a caller's border
            // only takes effect on filled panels. The ripple and the content share one resolved
            // color.
            buildPanelBody(
                onClick = onClick,
                modifier = sizedModifier,
                isActive = isActive,
                interactionSource = interactionSource,
                border = resolvedBorder,
                colors = resolvedColors,
                contentPadding = contentPadding,
                showRipple = showRipple,
                fillWidth = fillWidth,
                isLoading = isLoading,
                shape = shape,
                rippleColor = resolvedContentColor,
                contentColor = resolvedContentColor,
                animationDuration = animationDuration
            ) {
                // The label gets the same resolved color as the ripple, so the icon tint, the text
                // and the press feedback stay matched.
                PanelLabel(
                    isActive,
                    resolvedContentColor,
                    isOutlined,
                    icon,
                    label,
                    textSize,
                    fontWeight
                )
            }
        }

        /**
         * Lower-level panel body shared by buildPanel and drawLabeledButton. Its default colors
         * are read from the theme palette each time the function runs without them. The modifier
         * is required and is not sized here, so callers must apply any height themselves.
         */
        @JvmStatic
        @JvmName("buildPanelBody")
        @Composable
        fun buildPanelBody(
            onClick: () -> Unit,
            modifier: Modifier,
            isActive: Boolean = true,
            interactionSource: MutableInteractionSource? = null,
            border: BorderStroke? = null,
            colors: ButtonColors = ButtonDefaults.buttonColors(
                containerColor = ThemeProvider.localPalette.current.container,
                disabledContainerColor = BrandColors.disabled
            ),
            contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
            showRipple: Boolean = true,
            fillWidth: Boolean = false,
            isLoading: Boolean = false,
            shape: RoundedCornerShape = RoundedCornerShape(50),
            rippleColor: Color = ThemeProvider.localPalette.current.content,
            contentColor: Color = ThemeProvider.localPalette.current.content,
            animationDuration: Int = 300,
            content: @Composable () -> Unit
        ) {
            // The long state starts at 0 and is remembered across recompositions of this body. It
            // is passed through to PanelCard without being read or written here.
            val valueState: MutableLongState = remember { mutableLongStateOf(0L) }
            // When showRipple is false, null is provided, which material3 treats as turning the
            // ripple off for the content below.
            val rippleConfiguration = if (showRipple) {
                // RippleAlpha takes dragged, focused, hovered and pressed alphas in that order.
                // All four are 0.25 here, so every interaction state draws at the same strength.
                RippleConfiguration(rippleColor, RippleAlpha(0.25f, 0.25f, 0.25f, 0.25f))
            } else {
                null
            }

            // The ripple configuration only reaches PanelCard and its content, not the composables
            // around this call.
            CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                PanelCard(
                    isLoading,
                    animationDuration,
                    onClick,
                    modifier,
                    isActive,
                    shape,
                    colors,
                    border,
                    contentPadding,
                    interactionSource,
                    valueState,
                    fillWidth,
                    contentColor,
                    content
                )
            }
        }

        /**
         * Surface button with a fixed, lighter ripple in the text color. Selection, pressed state
         * and the optional gradient end color are passed straight through to ActionButtonContent.
         */
        @JvmStatic
        @JvmName("drawSurface")
        @Composable
        fun drawSurface(
            modifier: Modifier,
            onClick: () -> Unit,
            textColor: Color,
            backgroundColor: Color,
            isSelected: Boolean = false,
            isPressed: Boolean = false,
            gradientEnd: Color? = null,
            content: @Composable () -> Unit
        ) {
            // The alpha is 0.17 for all four states, compared with 0.25 in the panel and badge
            // builders.
            val rippleConfiguration = RippleConfiguration(textColor, RippleAlpha(0.17f, 0.17f, 0.17f, 0.17f))
            CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                ActionButtonContent(
                    modifier,
                    onClick,
                    backgroundColor,
                    isSelected,
                    isPressed,
                    gradientEnd,
                    textColor,
                    content
                )
            }
        }

        /**
         * Icon-only variant of drawSurface. It always passes isSelected as true and uses textColor
         * as the gradient end color.
         */
        @JvmStatic
        @JvmName("drawIndicator")
        @Composable
        fun drawIndicator(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
            iconRes: Int,
            textColor: Color,
            backgroundColor: Color = Color.White,
            isPressed: Boolean = false
        ) {
            drawSurface(
                modifier,
                onClick,
                textColor,
                backgroundColor,
                true,
                isPressed,
                textColor
            ) {
                // The icon is tinted with the same textColor that drives the ripple.
                TintedIcon(iconRes, 0, textColor)
            }
        }

        /**
         * Badge-style icon button whose ripple color matches the image tint color. A single
         * optional alpha controls all four ripple states.
         */
        @JvmStatic
        @JvmName("drawBadge")
        @Composable
        fun drawBadge(
            onClick: () -> Unit,
            modifier: Modifier,
            enabled: Boolean = true,
            image: Painter,
            color: Color,
            alpha: Float? = null,
            contentPadding: PaddingValues = PaddingValues(0.0f.dp, 0.0f.dp),
            shape: RoundedCornerShape = RoundedCornerShape(50),
            interactionSource: MutableInteractionSource? = null
        ) {
            // A null alpha falls back to 0.25 for each state. With alpha 0.5, all four states
            // become 0.5, so they can never differ from each other.
            val pressedAlpha = alpha ?: 0.25f
            val focusedAlpha = alpha ?: 0.25f
            val draggedAlpha = alpha ?: 0.25f
            val hoveredAlpha = alpha ?: 0.25f
            // The arguments follow RippleAlpha's positional order of dragged, focused, hovered and
            // pressed.
            val rippleAlpha = RippleAlpha(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha)
            val rippleConfiguration = RippleConfiguration(color, rippleAlpha)

            CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                BadgeIcon(
                    modifier,
                    shape,
                    interactionSource,
                    enabled,
                    onClick,
                    contentPadding,
                    image,
                    color
                )
            }
        }

        /**
         * Text button routed through buildPanelBody with no border, the default 50 percent rounded
         * shape and the ripple enabled. Its height defaults to 38, smaller than buildPanel's 50.
         */
        @JvmStatic
        @JvmName("drawLabeledButton")
        @Composable
        fun drawLabeledButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            colors: ButtonColors = ButtonDefaults.textButtonColors(),
            contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
            isLoading: Boolean = false,
            contentColor: Color = ThemeProvider.localPalette.current.secondaryContent,
            text: String,
            textSize: TextUnit = 14.sp,
            lineHeight: TextUnit = 19.sp,
            fontWeight: FontWeight = FontWeight.Bold,
            animationDuration: Int = 300,
            height: Float = 38f
        ) {
            // The arguments are positional up to contentPadding and named after that. fillWidth
            // and shape therefore stay at buildPanelBody's defaults of false and
            // RoundedCornerShape(50).
            buildPanelBody(
                onClick,
                modifier.height(height.dp),
                enabled,
                interactionSource,
                null,
                colors,
                contentPadding,
                isLoading = isLoading,
                rippleColor = contentColor,
                contentColor = contentColor,
                animationDuration = animationDuration
            ) {
                // enabled and isLoading are passed to the label as well, so the label can reflect
                // the disabled and loading states itself.
                ButtonLabel(enabled, isLoading, contentColor, text, textSize, fontWeight, lineHeight)
            }
        }

        /**
         * Row that shows an optional icon and optional single-line text in one color. It sets no
         * ripple and does not handle clicks.
         */
        @JvmStatic
        @JvmName("drawIconLabel")
        @Composable
        fun drawIconLabel(
            icon: (@Composable (Color) -> Unit)?,
            contentColor: Color,
            text: String?,
            textSize: TextUnit,
            fontWeight: FontWeight,
            lineHeight: TextUnit
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null icon adds nothing. Otherwise the icon lambda receives contentColor so it
                // can tint itself.
                icon?.invoke(contentColor)
                // When text is null only the icon is shown, and text that is present is limited to
                // one line.
                if (text != null) {
                    SubscriptionText(
                        text = text,
                        color = contentColor,
                        fontSize = textSize,
                        fontWeight = fontWeight,
                        lineHeight = lineHeight,
                        maxLines = 1
                    )
                }
            }
        }

        /**
         * Circular icon button whose size in dp comes from the Float size. accentColor defaults to
         * color, so one color drives the ripple, the accent and the icon unless the caller sets
         * them apart.
         */
        @JvmStatic
        @JvmName("drawProgress")
        @Composable
        fun drawProgress(
            onClick: () -> Unit,
            modifier: Modifier,
            size: Float = 50f,
            color: Color,
            backgroundColor: Color = Color.Transparent,
            accentColor: Color = color,
            enabled: Boolean = true,
            iconRes: Int,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        ) {
            // The ripple uses color at 0.25 in every state, regardless of accentColor or
            // backgroundColor.
            val rippleConfiguration = RippleConfiguration(color, RippleAlpha(0.25f, 0.25f, 0.25f, 0.25f))
            CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                IconContent(
                    modifier,
                    size.dp,
                    accentColor,
                    backgroundColor,
                    interactionSource,
                    enabled,
                    onClick,
                    iconRes,
                    color
                )
            }
        }

        /**
         * Reads a string through optString and splits it on commas. A null result gives an empty
         * set. Parts are not trimmed and duplicates collapse, so "a, b,a" gives {"a", " b"}.
         */
        @JvmStatic
        fun parseCommaSeparatedSet(key: String, payload: JSONObject): Set<String> {
            val value = optString(key, payload)
            val set = value?.split(",")?.toSet()
            return set ?: emptySet()
        }
    }
}
