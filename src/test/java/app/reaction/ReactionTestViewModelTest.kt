package app.reaction

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import app.navigation.LocalNavigator
import app.ui.StringResolver
import app.core.ReactionTestScreen
import app.coroutines.CoroutineUtils
import app.scooter.ride.VehicleRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.screenTexts
import java.net.URLEncoder

/**
 * The reaction test before a ride: each press's time goes to the server; a quick press passes, a
 * slow one gives another try while attempts are left, and the last slow one ends the test as not
 * safe. The screen opens on the test's button, or on the failed time of a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReactionTestViewModelTest {
    @get:Rule val rider = SignedInRider("reaction-test")

    private fun reactionTest(failedTime: String = "null"): ReactionTestViewModel {
        val colors = "{\"initial\":\"FF0000\",\"waiting\":\"FFA000\",\"active\":\"00C853\"}"
        val startRide = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${rider.backend.data.scooters.keys.first()},\"vehicleModelId\":0,\"title\":null,\"paymentMethodId\":null}"
        val args = "{\"testData\":{\"id\":4,\"failed_time\":$failedTime,\"button_bg_colors\":$colors,\"button_text_color\":\"FFFFFF\"},\"startRideArgs\":$startRide}"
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

    /** A first test opens on its button, not on a result; a retry shows the time that failed. */
    @Test
    fun theScreenOpensOnTheTestOrOnTheFailedTime() {
        framesAt60Hz()
        fun texts(failedTime: String): List<String> {
            val test = reactionTest(failedTime)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The app's texts, as the root content provides them.
            activity.setContent { CompositionLocalProvider(LocalNavigator provides StringResolver()) { ReactionTestScreen({}, test) } }
            WindowFrames().idle(1)
            return screenTexts(activity.window.decorView)
        }

        val first = texts("null")
        val retry = texts("1500")

        assertTrue(first.toString(), "reaction.test.play.title" in first && "reaction.test.not.safe" !in first)
        assertTrue(retry.toString(), "1500 millisecond.symbol" in retry)
    }
}
