package app.ui.base

import androidx.compose.runtime.ProvidableCompositionLocal
import app.navigation.LocalNavigator
import app.ui.StringResolver

/**
 * The texts of the current language for the composition: the local that the root content provides
 * them through (NavigationLocals.LocalNavigator).
 */
val LocalStringResolver: ProvidableCompositionLocal<StringResolver> get() = LocalNavigator
