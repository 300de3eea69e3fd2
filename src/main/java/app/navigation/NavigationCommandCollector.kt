package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.navigation.NavHostController
import app.ui.payment.AndroidUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReportingInit
import java.net.URLDecoder
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Runs the navigation requests that the view models send through [navigationController] against
 * the screen's [navigator], logging each one: NavigateTo navigates (unless its launchSingleRoute
 * is already on the back stack), PopBackStackUpTo pops and hands its result on, StartActivity
 * starts the intent that it builds from the context. [navigateTo] is the host's initial route.
 */
class NavigationCommandCollector(
    private val navigationController: NavigationController,
    private val navigator: NavHostController,
    private val context: Context,
    private val navigateTo: NavigateTo,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val command = value as NavigationRequest) {
            is NavigateTo -> {
                val singleRoute = command.launchSingleRoute
                // Nothing to do when that route is already on the back stack.
                if (singleRoute != null &&
                    navigator.currentBackStack.value.any { it.destination.route == singleRoute }
                ) {
                    return
                }
                val navOptions = command.navOptions
                val options = if (navOptions != null) {
                    "popUpToRoute=" + navOptions.popUpToRoute + ", singleTop=" + navOptions.shouldLaunchSingleTop() +
                        ", restoreState=" + navOptions.shouldRestoreState()
                } else {
                    null
                }
                // The route is decoded for the log only; navigate gets it as it is.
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
                val resultRoute = result.route
                // A result for a named route that stays on the stack goes to that route's entry.
                if (!command.inclusive && resultRoute != null) {
                    navigationController.setResult(result.key, resultRoute, result.value)
                    return
                }
                // Otherwise it goes to the entry on top after the pop; with none it is dropped.
                val entry = navigator.currentBackStackEntry ?: return
                log("setResult: key=" + result.key + ", value=" + result.value + ", route=" + entry.destination.route)
                entry.savedStateHandle[result.key] = result.value
            }

            is StartActivity -> {
                try {
                    val intent = command.intent(context)
                    log("StartActivity(intent=$intent)")
                    (AndroidUtils.findActivity(context) ?: context).startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    command.onActivityNotFoundException(e, context)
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
