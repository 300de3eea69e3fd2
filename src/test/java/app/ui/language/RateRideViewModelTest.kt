package app.ui.language

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.scooter.ride.VehicleRepository
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/** The rate-ride screen: the stars and comment reach the server for the ended ride; five stars from a rider who hasn't rated the app go on to the app review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateRideViewModelTest {
    @get:Rule val rider = SignedInRider("rate-ride-test")

    @Test
    fun aTopRatingIsSavedAndLeadsToTheAppReview() {
        val data = rider.backend.data
        val ride = BackendData.Ride().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            vehicleId = data.scooters.keys.first()
            ended = true
            data.rides[id] = this
        }
        val events = EventRouter(rider.repository, rider.navigation)
        val args = "{\"totalPaid\":\"1.00 EUR\",\"paymentInfo\":\"Wallet\",\"rideId\":${ride.id},\"controlFlow\":\"SHARING\"}"
        val viewModel = LanguageViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.localization(),
            SettingsRepository(rider.api(), rider.context),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            TaxiRepository(rider.api(), events, Moshi.Builder().build()),
            rider.preferences,
            CoroutineUtils(0) { throw it },
            rider.analytics,
        )
        viewModel.navigationController = rider.navigation

        viewModel.onRatingValueChange(5)
        viewModel.onCommentValueChange("Smooth ride")
        viewModel.onSubmitButtonClick()

        val back = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("rateRideRoute/{argumentPlaceholder}", back.route)
        val review = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("rateRideGooglePlayRoute", review.route)
        assertEquals(5 to "Smooth ride", ride.rating to ride.comment)
    }
}
