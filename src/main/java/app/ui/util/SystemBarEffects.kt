package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The window of the activity that hosts [view], or null outside an activity (as in previews).
 */
private fun windowOf(view: View): Window? {
    var context: Context? = view.context
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}

/**
 * The color to draw under icons that should be dark: below [darkIconsSdk] (API 23 for the status
 * bar's icons, 26 for the navigation bar's) the icons cannot be made dark, so [colorTransform] gets
 * the chance to darken the bar instead.
 */
private fun barColor(color: Color, darkIcons: Boolean, colorTransform: ((Color) -> Color)?, darkIconsSdk: Int): Color =
    if (darkIcons && Build.VERSION.SDK_INT < darkIconsSdk && colorTransform != null) colorTransform(color) else color

@Suppress("DEPRECATION")
private fun applyBars(
    view: View,
    statusColor: Color?,
    navigationColor: Color?,
    darkIcons: Boolean,
    contrastEnforced: Boolean,
    colorTransform: ((Color) -> Color)?,
    showStatusBar: Boolean = true,
) {
    if (view.isInEditMode) return
    val window = windowOf(view) ?: return
    val controller = WindowCompat.getInsetsController(window, view)
    if (statusColor != null) {
        window.statusBarColor = barColor(statusColor, darkIcons, colorTransform, 23).toArgb()
        controller.isAppearanceLightStatusBars = darkIcons
        if (showStatusBar) {
            controller.show(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        }
    }
    if (navigationColor != null) {
        window.navigationBarColor = barColor(navigationColor, darkIcons, colorTransform, 26).toArgb()
        controller.isAppearanceLightNavigationBars = darkIcons
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = contrastEnforced
        }
    }
}

/**
 * Colors both system bars after each composition; [darkIcons] asks for dark icons on them.
 */
@Composable
fun SystemBarsEffect(
    color: Color = Color.Transparent,
    darkIcons: Boolean = true,
    contrastEnforced: Boolean = true,
    colorTransform: ((Color) -> Color)? = null,
) {
    val view = LocalView.current
    SideEffect {
        applyBars(view, color, color, darkIcons, contrastEnforced, colorTransform)
    }
}

/**
 * Colors the status bar with [statusBarColor]; [isLight] (or [lightIcons] where given) asks for
 * dark icons on a light bar. [withImeInset] is kept for callers that pass it; the window's
 * insets are left as they are.
 */
@Composable
fun SystemBarsEffect(
    statusBarColor: Color,
    isLight: Boolean = true,
    withImeInset: Boolean = false,
    lightIcons: Boolean? = null,
) {
    SystemBarsEffect(color = statusBarColor, darkIcons = lightIcons ?: isLight)
}

/**
 * Colors both bars with [color]; [darkContentColor] asks for dark icons, and [transparent]
 * clears the color.
 */
@Composable
fun SystemBarsEffect(color: Color, darkContentColor: Boolean, transparent: Boolean) {
    SystemBarsEffect(color = if (transparent) Color.Transparent else color, darkIcons = darkContentColor)
}

/**
 * The same as [SystemBarsEffect], under the name some screens use.
 */
@Composable
fun SystemBarsColor(
    color: Color = Color.Transparent,
    darkIcons: Boolean = true,
    contrastEnforced: Boolean = true,
    colorTransform: ((Color) -> Color)? = null,
) {
    SystemBarsEffect(color, darkIcons, contrastEnforced, colorTransform)
}

/**
 * Colors the status bar only; when [show] is false the status bar is hidden.
 */
@Composable
fun StatusBarEffect(
    color: Color = Color.Transparent,
    darkIcons: Boolean = true,
    show: Boolean = true,
    colorTransform: ((Color) -> Color)? = null,
) {
    val view = LocalView.current
    SideEffect {
        applyBars(view, color, null, darkIcons, true, colorTransform, showStatusBar = show)
    }
}

/**
 * Colors the navigation bar only.
 */
@Composable
fun NavigationBarEffect(
    color: Color = Color.Transparent,
    darkIcons: Boolean = true,
    contrastEnforced: Boolean = true,
    colorTransform: ((Color) -> Color)? = null,
) {
    val view = LocalView.current
    SideEffect {
        applyBars(view, null, color, darkIcons, contrastEnforced, colorTransform)
    }
}

/**
 * Transparent system bars with dark icons, or with [statusBarColor] and the icon tone that
 * [lightStatusBars] asks for.
 */
@Composable
fun PreviewDarkSystemBars(statusBarColor: Color = Color.Transparent, lightStatusBars: Boolean = true) {
    SystemBarsEffect(color = statusBarColor, darkIcons = lightStatusBars)
}

/**
 * Transparent system bars with light icons, for screens drawn on a dark background.
 */
@Composable
fun PreviewLightSystemBars() {
    SystemBarsEffect(color = Color.Transparent, darkIcons = false)
}
