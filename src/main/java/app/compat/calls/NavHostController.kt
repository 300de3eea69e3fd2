@file:JvmName("NavHostController")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController as libraryRememberNavController

// Forwarders to androidx.navigation.compose.NavHostControllerKt.

/** rememberNavController(navigators) on the caller's composer, for callers that pass no changed flags. */
fun rememberNavController(navigators: Array<out Navigator<*>>, composer: Composer): NavHostController =
    composing(composer) { libraryRememberNavController(*navigators) }
