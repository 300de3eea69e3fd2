package app.loyalty

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sdk.SdkRepository
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.screenTexts
import testsupport.semanticsNodes
import unnamed.LoyaltyScreen
import app.navigation.NavigateTo
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The loyalty screen: the programme's levels come from the server; a new rider has joined none. A
 * level joined on the drawn screen stays in view with its progress. A finished level's dialog
 * shows once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyViewModelTest {
    @get:Rule val rider = SignedInRider("loyalty-test")

    private fun loyalty() = LoyaltyViewModel(
        rider.localization(),
        rider.navigation,
        SdkRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
        rider.preferences,
        CoroutineUtils(0) { throw it },
        rider.analytics,
    )

    @Test
    fun theScreenListsTheServersLevels() {
        val viewModel = loyalty()
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        val loaded = rider.await { viewModel.uiState.value as? LoyaltySuccess }
        assertEquals(listOf("Bronze", "Silver", "Gold"), loaded?.levels?.map { it.title })
        assertNull(loaded?.activeLevel)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theJoinedLevelStaysInViewWithItsProgress() {
        framesAt60Hz()
        val viewModel = loyalty()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LoyaltyScreen(viewModel) }
        // The window drawn at each frame: the level cards are laid out as they are drawn.
        val frames = WindowFrames { activity.window.decorView }
        val join = frames.await("the first level's join") {
            semanticsNodes(activity.window.decorView).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "loyalty.join" } == true && SemanticsActions.OnClick in node.config
            }
        }
        join.config[SemanticsActions.OnClick].action!!()
        frames.await("the joined level") { (viewModel.uiState.value as? LoyaltySuccess)?.activeLevel }
        // A second on: the list has scrolled to the joined level, whose progress starts at none of its rides.
        frames.idle(1)
        val texts = screenTexts(activity.window.decorView)
        assertEquals(listOf("Bronze", "0 rides"), texts.filter { it in listOf("Bronze", "Silver", "Gold", "0 rides") })
    }

    @Test
    fun aFinishedLevelsDialogShowsOnce() {
        val joining = loyalty()
        joining.viewModelScope.launch { joining.uiState.collect {} }
        rider.await { joining.uiState.value as? LoyaltySuccess }
        joining.onLevelClick(0)
        rider.await { (joining.uiState.value as? LoyaltySuccess)?.activeLevel }
        // Bronze's three rides, ended after the join.
        repeat(3) { rider.rideOn(rider.backend.data.scooters.values.first()).ended = true }
        fun opened(): NavigateTo? {
            val viewModel = loyalty()
            viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
            rider.await { (viewModel.uiState.value as? LoyaltySuccess)?.activeLevel?.finishInfo }
            // The dialog opens a second after the load.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            return rider.navigation.resultChannel.tryReceive().getOrNull() as NavigateTo?
        }
        val dialog = opened()?.route.orEmpty()
        assertTrue(dialog, dialog.startsWith("apiErrorRoute/") && "Bronze" in dialog)
        assertNull(opened())
    }
}
