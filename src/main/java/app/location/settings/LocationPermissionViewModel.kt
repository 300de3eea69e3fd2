package app.location.settings

import app.auth.AuthRepository
import app.core2.CompositionSetup
import androidx.lifecycle.ViewModel
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.analytics.Analytics
import app.navigation.NavigationController
import app.startup3.SettingsRepository
import app.core.SupportRoutes
import app.core.createWalletRoute
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import app.ui.payment.SubscriptionsNavigation
import tormevan.app.ui.screens.fleetselect.SelectFleetArgs
import tormevan.app.ui.screens.ridehistorylist.RideHistoryListArgs
import tormevan.app.ui.screens.subscriptions.SubscriptionArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.feature.support.SupportArgs

/**
 * The side menu's view model: its texts, settings, rider and stored preferences come from the
 * repositories it holds; its items open their screens.
 */
class LocationPermissionViewModel(
    val settings: AppPreferencesRepository,
    val strings: LocalizationRepository,
    val permissionStore: SettingsRepository,
    val repository: AuthRepository,
    val navigator: NavigationController,
    val locationProvider: CompositionSetup,
    val analytics: Analytics
) : ViewModel() {

    // The side menu's items: each closes the menu ([onMenuClosed]) and opens its screen; the
    // wallet and subscriptions go through locationProvider.request first, which opens the ID
    // verification dialog instead while the rider must verify a document. [menuName] is the
    // service the menu was opened for ("SHARING", "RENTAL", ...).

    fun onWalletClick(onMenuClosed: () -> Unit, menuName: String) {
        locationProvider.request(null) {
            onMenuClosed()
            navigator.navigate(createWalletRoute(WalletArgs(menuName)))
        }
    }

    fun onSubscriptionClick(onMenuClosed: () -> Unit) {
        locationProvider.request(null) {
            onMenuClosed()
            navigator.navigate(SubscriptionsNavigation.buildSubscriptionsRoute(SubscriptionArgs()))
        }
    }

    fun onLoyaltyClick(onMenuClosed: () -> Unit) {
        onMenuClosed()
        navigator.navigate(NavigateTo("loyaltyRoute", singleTopNavOptions(), null))
    }

    fun onRideHistoryClick(onMenuClosed: () -> Unit, menuName: String) {
        onMenuClosed()
        navigator.navigate(navigateToRoute("rideHistoryListRoute/{argumentPlaceholder}", RideHistoryListArgs(menuName), singleTopNavOptions()))
    }

    /** Opens support for the menu's service and logs that it was opened. */
    fun onSupportClick(onMenuClosed: () -> Unit, menuName: String) {
        onMenuClosed()
        navigator.navigate(SupportRoutes.buildSupportRoute(SupportArgs(menuName)))
        analytics.logEvent("SUPPORT_OPENED")
    }

    fun onProfileClick(onMenuClosed: () -> Unit) {
        onMenuClosed()
        navigator.navigate(NavigateTo("profileRoute", singleTopNavOptions(), null))
    }

    fun onFleetClick(onMenuClosed: () -> Unit, menuName: String) {
        onMenuClosed()
        navigator.navigate(navigateToRoute("selectFleetRoute/{argumentPlaceholder}", SelectFleetArgs(menuName), singleTopNavOptions()))
    }

    /** The free rides button: the screen that shares the rider's promo code. */
    fun onFreeRidesClick(onMenuClosed: () -> Unit) {
        onMenuClosed()
        navigator.navigate(NavigateTo("sharePromoCodeRoute", singleTopNavOptions(), null))
    }
}
