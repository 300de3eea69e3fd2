/*
 * Checks that TripsViewModel shows the subscription FAQ of the rider's chosen fleet, as the
 * backend holds it. The fleet id is stored in preferences before the view model is built, and
 * tripsState is collected in the view model's scope. The test then waits for a non-empty list and
 * compares the question and answer pairs in order.
 */
package app.subscriptions

import androidx.lifecycle.viewModelScope
import app.subscription2.SubscriptionRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The subscriptions FAQ: the questions and answers of the rider's chosen fleet come from the
 * server while the FAQ is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripsViewModelTest {
    @get:Rule val rider = SignedInRider("subscriptions-faq-test")
    private var faq by rider.cancelledAfter<TripsViewModel>()

    @Test
    fun theChosenFleetsQuestionsAreShown() {
        val fleetId = rider.backend.data.users.values.single().fleetIds.first()
        runBlocking { rider.preferences.setUserFleetId(fleetId) }
        val faq = TripsViewModel(
            SubscriptionRepository(rider.api(), rider.repository, EventRouter(rider.repository, rider.navigation), Moshi.Builder().build()),
            rider.localization(),
            rider.navigation,
        ).also { this.faq = it }

        // A running collector keeps tripsState subscribed while the test waits on its value.
        faq.viewModelScope.launch { faq.tripsState.collect {} }

        val questions = rider.await { faq.tripsState.value.takeIf { it.isNotEmpty() } }!!
        // The pairs are compared in order, so the list must keep the backend's FAQ order for the
        // fleet.
        assertEquals(rider.backend.data.subscriptionFaqs.getValue(fleetId).map { it["question"] to it["answer"] },
            questions.map { it.question to it.answer })
    }
}
