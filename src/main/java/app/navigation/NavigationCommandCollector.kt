package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.ui.payment.AndroidUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReportingInit
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.net.URLDecoder

/**
 * Runs the navigation requests that [navigationController] hands out (its results flow) against
 * [navigator]: NavigateTo, PopBackStackUpTo with its result, and StartActivity from [context]'s
 * activity. Each step is logged to the crash reporter under "Navigator". [navigateTo] is where a
 * logout leads, with nothing left under it; AuthRepository sends it as a NavigateTo of its own.
 */
class NavigationCommandCollector(
    val navigationController: NavigationController,
    val navigator: NavHostController,
    val context: Context,
    val navigateTo: NavigateTo,
) : FlowCollector<Any?> {

    private fun log(message: String) {
        Timber.tag("Navigator")
        CrashReportingInit.ensureInitialized()
        FirebaseCrashlytics.getInstance().log("Navigator | $message")
    }

    override suspend fun emit(value: Any?) {
        when (val command = value as NavigationRequest) {
            is NavigateTo -> {
                // Nothing to do when the named route is already on the back stack.
                val skipIfRouteInBackStack = command.launchSingleRoute
                if (skipIfRouteInBackStack != null &&
                    navigator.currentBackStack.value.any { it.destination.route == skipIfRouteInBackStack }
                ) {
                    return
                }
                // The logout destination takes every screen off the back stack first (the splash,
                // or the signed-in rider's screens).
                val navOptions = if (command === navigateTo) NavOptions.Builder().setPopUpTo(navigator.graph.id, true).build() else command.navOptions
                val options = if (navOptions != null) {
                    "popUpToRoute=" + navOptions.popUpToRoute + ", singleTop=" + navOptions.shouldLaunchSingleTop() +
                        ", restoreState=" + navOptions.shouldRestoreState()
                } else {
                    null
                }
                // The route is URL-decoded only for the log text; navigate receives it as given.
                log("NavigateTo(route=" + URLDecoder.decode(command.route, "utf-8") + ", NavOptions(" + options + ")}")
                navigator.navigate(command.route, navOptions)
            }

            is PopBackStackUpTo -> {
                log(
                    "PopBackStackUpTo(route=" + URLDecoder.decode(command.route, "utf-8") + ", inclusive=" +
                        command.inclusive + ", saveState=" + command.saveState
                )
                navigator.popBackStack(command.route, command.inclusive, command.saveState)
                val result = command.result ?: return
                // A non-inclusive pop with a result route hands the result to that route's entry;
                // otherwise it goes to whichever entry is on top after the pop.
                if (!command.inclusive && result.route != null) {
                    navigationController.setResult(result.key, result.route, result.value)
                    return
                }
                val entry = navigator.currentBackStackEntry ?: return
                log("setResult: key=" + result.key + ", value=" + result.value + ", route=" + entry.destination.route)
                entry.savedStateHandle[result.key] = result.value
            }

            is StartActivity -> {
                try {
                    // The request's function builds the intent from a context.
                    val intent = command.intent(context)
                    log("StartActivity(intent=$intent)")
                    (AndroidUtils.findActivity(context) ?: context).startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    command.onActivityNotFoundException(e, context)
                }
            }
        }
    }
}
