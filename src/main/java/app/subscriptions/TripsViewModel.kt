package app.subscriptions

import app.fetch.CachedFetcher
import app.startup3.LocalizationRepository
import app.navigation.NavigationController
import app.subscription2.FetchFaqAction
import app.subscription2.ObserveUpdatesAction
import app.subscription2.SubscriptionRepository
import app.util.FlowUtils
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
     * A null from the fetcher becomes Loading. A non-null value is cast to Subscription and throws
     * if it has another type.
     */
    val tripsState: StateFlow<ContentState?> = subscriptionsRepository.run {
        FlowUtils.adapt(
            CachedFetcher(
                ObserveUpdatesAction(this),
                Dispatchers.IO,
                pullToRefresh = FetchFaqAction(this)
            ).data
        ).map { if (it == null) ContentState.Loading else ContentState.Content(it as Subscription) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
