/*
 * Builds the pricing view model for vehicle model 1 with the signed-in rider's repositories. It
 * keeps a collector on the pricing state and waits for a Success. It then checks the unlock and
 * per-minute price lines in its additional info, and that no subscription was applied.
 */
package app.pricing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The pricing sheet of a vehicle model: the server's unlock and minute prices for a rider without a subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehiclePricingViewModelTest {
    @get:Rule val rider = SignedInRider("pricing-test")

    @Test
    fun theSheetShowsTheModelsPrices() {
        val viewModel = VehiclePricingViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22vehicleModelId%22%3A1%7D")),
            LocalizationRepository(rider.api()),
            rider.navigation,
            VehicleRepository(rider.api(), rider.repository, EventRouter(rider.repository, rider.navigation), Moshi.Builder().build()),
            rider.preferences,
            rider.analytics,
        )
        // The collector runs in the view model's own scope, so the state flow has a subscriber
        // while the test waits.
        viewModel.viewModelScope.launch { viewModel.pricingState.collect {} }
        val loaded = rider.await { viewModel.pricingState.value as? Success }
        // The additional info is the assertion message, so a failure prints the whole text.
        assertTrue(loaded?.additionalInfo, loaded!!.additionalInfo.contains("Unlock: 1.00 EUR"))
        assertTrue(loaded.additionalInfo, loaded.additionalInfo.contains("Riding: 0.25 EUR/min"))
        assertFalse(loaded.subscriptionApplied)
    }
}
