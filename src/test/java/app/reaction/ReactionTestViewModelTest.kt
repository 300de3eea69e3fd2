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
import testsupport.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.SystemClock
import android.view.MotionEvent
import java.net.URLEncoder

/**
 * The reaction test before a ride: each press's time goes to the server; a quick press passes, a
 * slow or early one (sent as -1) gives another try while attempts are left, and the last one ends
 * the test as not safe. A press on the drawn circle sends the time since it turned active. The
 * screen opens on the test's button, or on the failed time of a retry.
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
    fun aQuickPressPassesAndEarlyOrSlowOnesRunOutOfAttempts() {
        val test = reactionTest()

        assertEquals(Failed(-1, 2), test.press(-1))
        assertEquals(Success(420), test.press(420))
        assertEquals(Failed(1500, 1), test.press(1500))
        assertEquals(NotSafe(1800), test.press(1800))
        assertEquals(listOf("4:-1", "4:420", "4:1500", "4:1800"), rider.backend.data.users.values.single().reactionTests)
    }

    /** A press on the drawn circle a while after it turned active sends that while, measured from the circle's turn. */
    @Test
    fun aPressOnTheActiveCircleSendsTheTimeSinceItTurnedActive() {
        framesAt60Hz()
        val test = reactionTest()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalNavigator provides StringResolver()) { ReactionTestScreen({}, test) } }
        val frames = WindowFrames()
        frames.idle(1)
        val circle = semanticsNodes(activity.window.decorView).first { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "reaction.test.start" } == true
        }
        circle.config[SemanticsActions.OnClick].action!!()
        // The test's wait (a second, its default) passes and the circle turns active (it shows neither start nor wait); the rider presses 1.2 s later.
        frames.await("the active circle") { Unit.takeIf { screenTexts(activity.window.decorView).none { it == "reaction.test.start" || it == "reaction.test.wait" } } }
        frames.step()
        Thread.sleep(1_200)
        val (x, y) = circle.boundsInWindow.center.let { it.x to it.y }
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        val sent = rider.await { rider.backend.data.users.values.single().reactionTests.singleOrNull() }!!
        assertTrue(sent, sent.substringAfter(':').toInt() >= 1_200)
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
