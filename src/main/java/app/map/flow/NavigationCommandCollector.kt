package app.map.flow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.navigation.StartActivity
import app.ui.payment.AndroidUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReportingInit
import java.net.URLDecoder
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Carries out the navigation requests of [navigationController] on [navigator], the app's nav
 * controller, and logs each one: a route to open (not when a route it names is already on the back
 * stack), a pop back to a route with the result it hands back, and an activity to start from
 * [context]. [navigateTo] is the destination that a logout opens.
 */
class NavigationCommandCollector(
    val navigationController: NavigationController,
    val navigator: NavController,
    val context: Context,
    val navigateTo: NavigateTo,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val command = value) {
            is NavigateTo -> {
                val route = command.route
                val skipIfRouteInBackStack = command.launchSingleRoute
                // Nothing to do when that route is already on the back stack
                if (skipIfRouteInBackStack != null) {
                    val existing = navigator.currentBackStack.value.firstOrNull {
                        it.destination.route == skipIfRouteInBackStack
                    }
                    if (existing != null) return
                }
                val navOptions = command.navOptions
                val options = if (navOptions != null) {
                    "popUpToRoute=" + navOptions.popUpToRoute + ", singleTop=" + navOptions.shouldLaunchSingleTop() +
                        ", restoreState=" + navOptions.shouldRestoreState()
                } else {
                    null
                }
                // The route is URL-decoded only for the log text; navigate receives the route
                // exactly as given.
                log("NavigateTo(route=" + URLDecoder.decode(route, "utf-8") + ", NavOptions(" + options + ")}")
                navigator.navigate(route, navOptions)
            }

            is PopBackStackUpTo -> {
                val route = command.route
                val inclusive = command.inclusive
                val saveState = command.saveState
                log("PopBackStackUpTo(route=" + URLDecoder.decode(route, "utf-8") + ", inclusive=" + inclusive + ", saveState=" + saveState)
                navigator.popBackStack(route, inclusive, saveState)
                val result = command.result ?: return
                val resultRoute = result.route
                // A non-inclusive pop with a result route hands the result to that route's entry.
                if (!inclusive && resultRoute != null) {
                    navigationController.setResult(result.key, resultRoute, result.value)
                    return
                }
                // Otherwise the result goes to the entry on top after the pop; with an empty back
                // stack it is dropped.
                val entry = navigator.currentBackStackEntry ?: return
                log("setResult: key=" + result.key + ", value=" + result.value + ", route=" + entry.destination.route)
                entry.savedStateHandle[result.key] = result.value
            }

            is StartActivity -> {
                try {
                    val intent = Intent().also(command.intent)
                    log("StartActivity(intent=$intent)")
                    AndroidUtils.findActivity(context)!!.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    command.onActivityNotFoundException(context, e)
                }
            }
        }
    }

    private fun log(message: String) {
        Timber.tag("Navigator")
        CrashReportingInit.ensureInitialized()
        FirebaseCrashlytics.getInstance().log("Navigator | $message")
    }
}
