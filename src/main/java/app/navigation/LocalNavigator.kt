@file:JvmName("LocalNavigatorKt")

package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.StringResolver

/**
 * [NavigationLocals.LocalNavigator] with its type: the app's texts (StringResolver), which the
 * root content provides.
 */
@Suppress("UNCHECKED_CAST")
val LocalNavigator: ProvidableCompositionLocal<StringResolver>
    get() = NavigationLocals.LocalNavigator as ProvidableCompositionLocal<StringResolver>
