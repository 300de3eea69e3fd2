package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import com.squareup.moshi.Moshi
import java.net.URLEncoder

private const val argumentPlaceholder = "{argumentPlaceholder}"

/**
 * Fills the route's {argumentPlaceholder} with the JSON of args. The JSON's own "%" and "+" are
 * escaped before URL encoding, as every screen reading its arguments back decodes them twice.
 */
inline fun <reified T> routeWithArgs(route: String, args: T): String =
    fillArgumentPlaceholder(route, Moshi.Builder().build().adapter(T::class.java).toJson(args))

fun fillArgumentPlaceholder(route: String, json: String): String =
    route.replace(
        argumentPlaceholder,
        URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
    )

/**
 * The options of a plain forward move: one copy of the screen on top, no state restored and
 * nothing popped.
 */
fun singleTopNavOptions(): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(-1, false, false)
        .build()

/**
 * The request that opens route with args, for a navigator to carry out.
 */
inline fun <reified T> navigateToRoute(route: String, args: T, navOptions: NavOptions): NavigateTo =
    NavigateTo(route = routeWithArgs(route, args), navOptions = navOptions, launchSingleRoute = null)
