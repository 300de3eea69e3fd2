/*
 * Exposes the subscription FAQ's questions as a StateFlow and handles the back button. The
 * questions come from a CachedFetcher that runs FetchFaqAction on Dispatchers.IO, and each result
 * is reduced to its items. The flow is shared in viewModelScope and keeps its upstream active for
 * five seconds after the last subscriber leaves, so a collector that returns within that window
 * reuses it without a new fetch.
 */
package app.subscriptions

import app.fetch.CachedFetcher
import app.startup3.LocalizationRepository
import app.navigation.NavigationController
import app.subscription2.FetchFaqAction
import app.subscription2.ObserveUpdatesAction
import app.subscription2.SubscriptionRepository
import app.navigation.PopBackStackUpTo
import tormevan.rider.data.subscription.Question
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TripsViewModel(
    subscriptionsRepository: SubscriptionRepository,
    val repository: LocalizationRepository,
    val navigationController: NavigationController
) : ViewModel() {

    /**
     * The FAQ's questions, empty until the FAQ has loaded; a rejected session runs the
     * repository's observe step, another failure opens its event router's error dialog.
     */
    val tripsState: StateFlow<List<Question>> = subscriptionsRepository.run {
        (
            CachedFetcher(
                { FetchFaqAction(this)() },
                Dispatchers.IO,
                null, { ObserveUpdatesAction(this)() }
            ).apply { onError = store::handleNetworkError }.flow
        ).map { it.items }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Goes back with a PopBackStackUpTo command aimed at subscriptionsFaqRoute, with its flag set
     * to true, rather than with a plain back press.
     */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("subscriptionsFaqRoute", true))
    }
}
