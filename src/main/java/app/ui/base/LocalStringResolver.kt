package app.ui.base

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.StringResolver

/**
 * The texts of the current language for the composition; without a provider every key reads as
 * itself.
 */
val LocalStringResolver = staticCompositionLocalOf { StringResolver() }
