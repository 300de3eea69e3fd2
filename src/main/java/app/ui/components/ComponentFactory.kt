package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core.RouteFactories
import app.core.TextSizes
import app.theme.AppColors as BrandColors
import app.theme.AppTheme as ThemeProvider
import app.ui.components2.ActionButtonContent
import app.ui.components2.ChipLabelContent
import app.ui.components2.GradientBoxLambda
import app.ui.components2.HighlightedTextLambda
import app.ui.components2.IconContent
import app.ui.components2.SelectableCardLambda
import app.ui.components2.TintedIconLambda
import org.json.JSONObject
import screen.ScreenContent

/**
 * Button-like composables that provide a ripple configuration around their content.
 */
abstract class ComponentFactory : ScreenContent {

    companion object {

        @JvmStatic
        @Composable
        fun buildPanel(
            onClick: () -> Unit,
            modifier: P0.q_2 = P0.n.a,
            isActive: Boolean = true,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            border: c0.v_2? = null,
            colors: A0.C_2? = null,
            contentPadding: h0.m0_2 = A0.D_2.a,
            showRipple: Boolean = true,
            label: String? = null,
            height: Float = 50f,
            fillWidth: Boolean = false,
            isLoading: Boolean = false,
            contentColor: W0.v_2? = null,
            icon: (@Composable (W0.v_2) -> Unit)? = null,
            textSize: Long = TextSizes.sp(16),
            fontWeight: C1.u_2 = C1.u_2.l,
            shape: o0.f_2 = o0.g_2.a(50),
            isOutlined: Boolean = false,
            borderColor: Long = BrandColors.accent,
            animationDuration: Int = 300
        ) {
            // Caller colors win outright; otherwise outlined panels get a container that matches
            // the value used for disabled, so an outlined panel looks the same enabled or not.
            val resolvedColors = colors ?: A0.D_2.a(
                containerColor = if (isOutlined) W0.v_2.f else ThemeProvider.localPalette.current.container(),
                disabledContainerColor = if (isOutlined) W0.v_2.f else BrandColors.disabled
            )
            // An explicit content color is unwrapped to its raw value; otherwise outlined panels
            // use the accent so text matches the default border color, and filled panels follow
            // the current palette.
            val resolvedContentColor = if (contentColor == null) {
                if (isOutlined) BrandColors.accent else ThemeProvider.localPalette.current.content()
            } else {
                contentColor.a
            }
            // Height is always applied; full width is chained on only when requested, with an
            // empty modifier as the no-op otherwise.
            val sizedModifier = d_2.g(modifier, height)
                .i(if (fillWidth) a_2.d(P0.n.a, 1.0f, false) else P0.n.a)
            // Outlined panels always draw a 1-unit border in the border color
            val resolvedBorder = if (isOutlined) RouteFactories.createFadeSpec(borderColor, 1) else border

            // The resolved content color doubles as the ripple color, so the press feedback always
            // matches the label and icon tint.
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
                HighlightedTextLambda(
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
         * Lower-level builder shared by the panel and labeled button; the caller supplies
         * already-resolved colors and the content slot.
         */
        @JvmStatic
        @Composable
        fun buildPanelBody(
            onClick: () -> Unit,
            modifier: P0.q_2,
            isActive: Boolean = true,
            interactionSource: MutableInteractionSource? = null,
            border: c0.v_2? = null,
            colors: A0.C_2 = A0.D_2.a(
                containerColor = ThemeProvider.localPalette.current.container(),
                disabledContainerColor = BrandColors.disabled
            ),
            contentPadding: h0.m0_2 = A0.D_2.a,
            showRipple: Boolean = true,
            fillWidth: Boolean = false,
            isLoading: Boolean = false,
            shape: o0.f_2 = o0.g_2.a(50),
            rippleColor: Long = ThemeProvider.localPalette.current.content(),
            contentColor: Long = ThemeProvider.localPalette.current.content(),
            animationDuration: Int = 300,
            content: @Composable () -> Unit
        ) {
            // Created once per composition and handed to the card so the state it holds survives
            // recomposition; starts at zero.
            val valueState: D0.c0_2 = remember { D0.d_2.Q(0L) }
            val rippleConfiguration = if (showRipple) {
                A0.D2_2(rippleColor, z0.i_2(0.25f, 0.25f, 0.25f, 0.25f))
            } else {
                null
            }

            // The ripple configuration is supplied through a composition-local provider, so it
            // reaches only the content composed inside this block; passing null when ripple is off
            // gives the card no configured ripple.
            D0.d_2.a(A0.E2_2.b.a(rippleConfiguration)) {
                SelectableCardLambda(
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

        @JvmStatic
        @Composable
        fun drawSurface(
            modifier: P0.q_2,
            onClick: () -> Unit,
            textColor: Long,
            backgroundColor: Long,
            isSelected: Boolean = false,
            isPressed: Boolean = false,
            gradientEnd: W0.v_2? = null,
            content: @Composable () -> Unit
        ) {
            // Surfaces use a fainter ripple, 0.17 in every state, than the 0.25 used by panels,
            // badges and progress buttons.
            val rippleConfiguration = A0.D2_2(textColor, z0.i_2(0.17f, 0.17f, 0.17f, 0.17f))
            D0.d_2.a(A0.E2_2.b.a(rippleConfiguration)) {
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

        @JvmStatic
        @Composable
        fun drawIndicator(
            modifier: P0.q_2 = P0.n.a,
            onClick: () -> Unit,
            iconRes: Int,
            textColor: Long,
            backgroundColor: Long = W0.v_2.f,
            isPressed: Boolean = false
        ) {
            // Indicators always draw as selected and pass the text color as the gradient end, so
            // the icon tint and gradient share one color.
            drawSurface(
                modifier,
                onClick,
                textColor,
                backgroundColor,
                true,
                isPressed,
                W0.v_2(textColor)
            ) {
                // Zero is passed as the second icon argument for every indicator.
                TintedIconLambda(iconRes, 0, textColor)
            }
        }

        @JvmStatic
        @Composable
        fun drawBadge(
            onClick: () -> Unit,
            modifier: P0.q_2,
            enabled: Boolean = true,
            image: b1.b,
            color: Long,
            alpha: Float? = null,
            contentPadding: h0.m0_2 = a_2.a(0.0f, 0.0f, 3),
            shape: o0.f_2 = o0.g_2.a(50),
            interactionSource: MutableInteractionSource? = null
        ) {
            // One optional alpha sets all four ripple states at once; without it every state falls
            // back to 0.25, the same as the other panel builders.
            val pressedAlpha = alpha ?: 0.25f
            val focusedAlpha = alpha ?: 0.25f
            val draggedAlpha = alpha ?: 0.25f
            val hoveredAlpha = alpha ?: 0.25f
            // Argument order here is dragged, focused, hovered, pressed, so the local names are
            // passed in a different order from their declaration.
            val rippleAlpha = z0.i_2(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha)
            val rippleConfiguration = A0.D2_2(color, rippleAlpha)

            D0.d_2.a(A0.E2_2.b.a(rippleConfiguration)) {
                GradientBoxLambda(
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

        @JvmStatic
        @Composable
        fun drawLabeledButton(
            onClick: () -> Unit,
            modifier: P0.q_2 = P0.n.a,
            enabled: Boolean = true,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            colors: A0.C_2 = A0.D_2.d(A0.f0_2.a.current),
            contentPadding: h0.m0_2 = A0.D_2.b,
            isLoading: Boolean = false,
            contentColor: Long = ThemeProvider.localPalette.current.secondaryContent(),
            text: String,
            textSize: Long = TextSizes.sp(14),
            lineHeight: Long = TextSizes.sp(19),
            fontWeight: C1.u_2 = C1.u_2.l,
            animationDuration: Int = 300,
            height: Float = 38f
        ) {
            // Only height is set on the modifier, width stays unconstrained; no border is passed,
            // and the ripple color follows the content color.
            buildPanelBody(
                onClick,
                d_2.i(modifier, height, 0.0f, 2),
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
                ChipLabelContent(enabled, isLoading, contentColor, text, textSize, fontWeight, lineHeight)
            }
        }

        @JvmStatic
        @Composable
        fun drawIconLabel(
            icon: (@Composable (W0.v_2) -> Unit)?,
            contentColor: Long,
            text: String?,
            textSize: Long,
            fontWeight: C1.u_2,
            lineHeight: Long
        ) {
            Row(verticalAlignment = P0.b.k) {
                // The icon receives the content color wrapped as a color value so it tints to
                // match the text.
                icon?.invoke(W0.v_2(contentColor))
                // A null text draws only the icon; text is limited to a single line.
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

        @JvmStatic
        @Composable
        fun drawProgress(
            onClick: () -> Unit,
            modifier: P0.q_2,
            size: Float = 50f,
            color: Long,
            backgroundColor: Long = W0.v_2.l,
            accentColor: Long = color,
            enabled: Boolean = true,
            iconRes: Int,
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
        ) {
            // The ripple uses the main color at 0.25 in every state, while the accent color is a
            // separate argument that defaults to the same main color.
            val rippleConfiguration = A0.D2_2(color, z0.i_2(0.25f, 0.25f, 0.25f, 0.25f))
            D0.d_2.a(A0.E2_2.b.a(rippleConfiguration)) {
                IconContent(
                    modifier,
                    size,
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

        @JvmStatic
        fun parseCommaSeparatedSet(key: String, payload: JSONObject): Set<String> {
            // The lookup may yield null, which becomes an empty set; a present value is split on
            // every comma with no trimming, so "a, b" gives "a" and " b", an empty string gives a
            // set holding one empty string, and duplicates collapse.
            val value = key.lookupString(payload)
            val set = value?.split(",")?.toSet()
            return set ?: emptySet()
        }
    }
}
