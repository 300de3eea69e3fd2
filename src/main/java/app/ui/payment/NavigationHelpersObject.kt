package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.core.routeWithArgs
import tormevan.app.ui.screens.webview.WebViewArgs

/**
 * The navigation graph's helpers for its web view route and for options built by a builder
 * function.
 */
object NavigationHelpers {

    /**
     * The options that [optionsBuilder] sets on a NavOptionsBuilder; the compiled callers pass
     * their option lambdas, which take the builder and return nothing of use.
     */
    @JvmStatic
    fun buildNavOptions(optionsBuilder: Function1<NavOptionsBuilder, Any?>): NavOptions =
        navOptions { optionsBuilder(this) }

    /** Opens [args]' link with its title in the web view screen. */
    @JvmStatic
    fun navigateToWebView(navController: NavController, args: WebViewArgs) {
        navigateToWebViewWithOptions(navController, args, null)
    }

    /** Opens [args]' link with its title in the web view screen, with [navOptions]. */
    @JvmStatic
    fun navigateToWebViewWithOptions(navController: NavController, args: WebViewArgs, navOptions: NavOptions?) {
        navController.navigate(routeWithArgs("webViewRoute/{argumentPlaceholder}", args), navOptions)
    }
}
