/*
 * Builds one function object whose behaviour is fixed by caseIndex at construction: invoke casts
 * its untyped argument to whatever the chosen case needs and returns an untyped result. Most cases
 * produce enter or exit transitions between back stack entries by delegating to
 * NavigationUtils.slideIn or slideOut. Some of those return null or a None transition, depending
 * on the route of the entry being entered or left. The remaining cases configure navigation
 * options, build a settings intent, or do small list, id and random-number work. Passing the wrong
 * argument type for a case fails at the cast with ClassCastException.
 */
package app.navigation.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import app.parcel4.Identifiable
import kotlin.random.Random

// Several small lambdas share this class; caseIndex selects which body runs.
class NavTransitionSelector(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The casts to AnimatedContentTransitionScope<NavBackStackEntry> can only check the raw type
     * at runtime, so the type argument is unchecked and the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // The when has branches for 0 through 28; every other value, negatives included, reaches
        // the last branch, which casts the argument to Random and returns a number from 0 to 12.
        return when (caseIndex) {
            0 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 3)
            // Throws NoSuchElementException when the list is empty.
            1 -> (obj as List<*>).last()
            2 -> {
                val builder = obj as NavOptionsBuilder
                // launchSingleTop stops an identical destination from being stacked on top of
                // itself, and popUpTo with inclusive removes legalDocsRoute as well as every entry
                // above it, so going back cannot return to that screen.
                builder.launchSingleTop = true
                builder.popUpTo("legalDocsRoute") { inclusive = true }
                // The builder is changed in place, and Unit is returned only because invoke must
                // return a value.
                Unit
            }
            3 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Only an explicit true under slideHorizontallyKey on the entry being left gives
                // null; a missing key or false both fall through to the slide.
                if (scope.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") == true) {
                    null
                } else {
                    NavigationUtils.slideIn(scope, 2)
                }
            }
            4 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Same check as case 3, applied to the exit side.
                if (scope.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") == true) {
                    null
                } else {
                    NavigationUtils.slideOut(scope, 3)
                }
            }
            // Cases 5, 9 and 10 do nothing and return Unit.
            5 -> Unit
            6 -> {
                // Builds the intent without starting it; it targets the system details screen for
                // this context's own package, given as a package: URI.
                val context = obj as Context
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + context.packageName),
                )
            }
            7 -> NavigationUtils.slideIn(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 2)
            8 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 3)
            9 -> Unit
            10 -> Unit
            11 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                val destination = scope.targetState.destination
                // Slides out only when the target is one of these three routes; any other target
                // gets null.
                if (!RouteUtils.matches(destination, "phoneConfirmationRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "chooseCountryRoute") &&
                    !RouteUtils.matches(destination, "alternativeRegistration/{argumentPlaceholder}")
                ) {
                    null
                } else {
                    NavigationUtils.slideOut(scope, 4)
                }
            }
            12 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                val destination = scope.initialState.destination
                // Mirror of case 11: it tests the entry being left rather than the one being
                // entered, and slides in.
                if (!RouteUtils.matches(destination, "phoneConfirmationRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "chooseCountryRoute") &&
                    !RouteUtils.matches(destination, "alternativeRegistration/{argumentPlaceholder}")
                ) {
                    null
                } else {
                    NavigationUtils.slideIn(scope, 5)
                }
            }
            13 -> NavigationUtils.slideIn(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 2)
            14 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Opening a subscriptions route gets no exit animation at all; every other target
                // gets null.
                if (RouteUtils.matches(scope.targetState.destination, "subscriptionsRoute/{argumentPlaceholder}")) {
                    ExitTransition.None
                } else {
                    null
                }
            }
            15 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Mirror of case 14 for the enter side, keyed on the route being left.
                if (RouteUtils.matches(scope.initialState.destination, "subscriptionsRoute/{argumentPlaceholder}")) {
                    EnterTransition.None
                } else {
                    null
                }
            }
            16 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 3)
            17 -> NavigationUtils.slideIn(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 2)
            18 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                val destination = scope.targetState.destination
                // Same pattern as case 11, for the three payment-related routes.
                if (!RouteUtils.matches(destination, "webPaymentRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "addPromoCodeRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "paymentMethodRoute/{argumentPlaceholder}")
                ) {
                    null
                } else {
                    NavigationUtils.slideOut(scope, 4)
                }
            }
            19 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                val destination = scope.initialState.destination
                // Mirror of case 18 on the entry being left.
                if (!RouteUtils.matches(destination, "webPaymentRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "addPromoCodeRoute/{argumentPlaceholder}") &&
                    !RouteUtils.matches(destination, "paymentMethodRoute/{argumentPlaceholder}")
                ) {
                    null
                } else {
                    NavigationUtils.slideIn(scope, 5)
                }
            }
            20 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 3)
            21 -> (obj as Identifiable).id
            // nextInt(2147418112) gives 0 to 2147418111, so the sum runs from 65536 to 2147483647
            // (Int.MAX_VALUE) and cannot overflow.
            22 -> Random.nextInt(2147418112) + 65536
            23 -> (obj as Iterable<*>).iterator()
            // True only for a null argument.
            24 -> obj == null
            25 -> NavigationUtils.slideIn(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 2)
            26 -> NavigationUtils.slideOut(obj as AnimatedContentTransitionScope<NavBackStackEntry>, 3)
            27 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Entering from homeRoute uses slide argument 2; any other origin uses 4.
                if (RouteUtils.matches(scope.initialState.destination, "homeRoute")) {
                    NavigationUtils.slideIn(scope, 2)
                } else {
                    NavigationUtils.slideIn(scope, 4)
                }
            }
            28 -> {
                val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                // Leaving for homeRoute uses slide argument 3; any other target uses 5.
                if (RouteUtils.matches(scope.targetState.destination, "homeRoute")) {
                    NavigationUtils.slideOut(scope, 3)
                } else {
                    NavigationUtils.slideOut(scope, 5)
                }
            }
            else -> (obj as Random).nextInt(13)
        }
    }
}
