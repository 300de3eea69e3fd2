package app.subscription2

import app.auth.AuthRepository
import core.EventRouter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds what the subscription actions run on: the subscription endpoints, the signed-in user's
 * fleet id (read from the auth repository) and the shared event store that the observe actions
 * call after each load.
 */
class SubscriptionRepository(
    val api: SubscriptionApi,
    val fleetProvider: AuthRepository,
    val store: EventRouter,
    val argsDecoder: Moshi,
) {
    /**
     * Sends one cancel request for subscriptionId when collected and emits once it has gone
     * through; a failed request surfaces as the flow's exception.
     */
    fun cancelSubscription(subscriptionId: Int): Flow<Unit> = flow {
        CancelSubscriptionAction(this@SubscriptionRepository, subscriptionId).invoke()
        emit(Unit)
    }
}
