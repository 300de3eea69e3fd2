package app.reaction

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.scooter.ride.VehicleRepository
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

/**
 * The reaction test before a ride: each press's time goes to the server; a quick press passes, a
 * slow one gives another try while attempts are left, and the last slow one ends the test as not
 * safe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReactionTestViewModelTest {
    @get:Rule val rider = SignedInRider("reaction-test")

    private fun reactionTest(): ReactionTestViewModel {
        val colors = "{\"initial\":\"FF0000\",\"waiting\":\"FFA000\",\"active\":\"00C853\"}"
        val startRide = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${rider.backend.data.scooters.keys.first()},\"vehicleModelId\":0,\"title\":null,\"paymentMethodId\":null}"
        val args = "{\"testData\":{\"id\":4,\"button_bg_colors\":$colors,\"button_text_color\":\"FFFFFF\"},\"startRideArgs\":$startRide}"
        val events = EventRouter(rider.repository, rider.navigation)
        return ReactionTestViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            events,
            rider.analytics,
        )
    }

    private fun ReactionTestViewModel.press(millis: Int): ReactionResult {
        onUiEvent(OnBigButtonClick(millis))
        return rider.await { eventChannel.tryReceive().getOrNull() }!!
    }

    @Test
    fun aQuickPressPassesAndSlowOnesRunOutOfAttempts() {
        val test = reactionTest()

        assertEquals(Success(420), test.press(420))
        assertEquals(Failed(1500, 2), test.press(1500))
        assertEquals(Failed(1800, 1), test.press(1800))
        assertEquals(NotSafe(2100), test.press(2100))
        assertEquals(listOf("4:420", "4:1500", "4:1800", "4:2100"), rider.backend.data.users.values.single().reactionTests)
    }
}
