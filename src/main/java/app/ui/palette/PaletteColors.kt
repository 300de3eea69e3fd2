package app.ui.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColors
import app.theme.LocalAppColors

/**
 * The theme's colors for the composition that calls it, as provided by AppTheme.
 */
@Composable
@ReadOnlyComposable
fun paletteColors(): AppColors = LocalAppColors.current
