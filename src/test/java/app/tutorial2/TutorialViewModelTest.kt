package app.tutorial2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.core.PreviewRoute
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rides.RideRepository
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import tormevan.rider.data.tutorial.TutorialStep

/**
 * The tutorial of a flow: its steps come from the server; with the fleet's riding and parking
 * tutorials it has two tabs, and the bottom button walks through the first tab's steps, on to the
 * second's, and closes the tutorial after its last; a swipe of the drawn steps pager (under its
 * page indicator) moves to the next step, and the drawn parking tab opens that tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialViewModelTest {
    @get:Rule val rider = SignedInRider("tutorial-test")

    private fun tutorial() = TutorialViewModel(
        rider.localization(),
        RideRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
        CoroutineUtils(0) { throw it },
        SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
        rider.analytics,
    ).apply { navigationController = rider.navigation }

    @Test
    fun theBottomButtonWalksThroughBothTabsStepsThenCloses() {
        val viewModel = tutorial()
        val loaded = rider.await { viewModel.state.value.takeIf { it.tutorialSteps.isNotEmpty() && it.hasStartTutorial && it.hasEndTutorial } }!!
        assertEquals(listOf("Find", "Scan", "Park"), loaded.tutorialSteps.map { (it as TutorialStep).title })

        for (tab in 0..1) {
            for (step in 1..2) {
                viewModel.onBottomButtonClick()
                assertEquals(step, rider.await { viewModel.state.value.currentTutorialStepIndex.takeIf { it == step } })
            }
            assertEquals(tab == 0, viewModel.state.value.showNextButton)
            if (tab == 0) {
                viewModel.onBottomButtonClick()
                rider.await { viewModel.state.value.takeIf { it.selectedTabIndex == 1 && it.currentTutorialStepIndex == 0 } }
            }
        }
        viewModel.onBottomButtonClick()
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("tutorialRoute/{argumentPlaceholder}", request.route)
    }

    @Test
    fun swipingTheStepsPagerMovesTheTutorialToThatStep() {
        framesAt60Hz()
        val viewModel = tutorial()
        rider.await { viewModel.state.value.tutorialSteps.takeIf { it.isNotEmpty() } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PreviewRoute(viewModel) }
        val frames = WindowFrames()
        // The steps pager, once the server's steps are drawn, pages right as a swipe does.
        val pager = frames.await("steps pager") {
            semanticsNodes(activity.window.decorView)
                .firstOrNull { SemanticsActions.PageRight in it.config }
        }
        pager.config[SemanticsActions.PageRight].action!!()
        assertEquals(1, frames.await("step 1") { viewModel.state.value.currentTutorialStepIndex.takeIf { it == 1 } })
        val parking = frames.await("the parking tab") {
            semanticsNodes(activity.window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "how.to.park" } == true }
        }
        parking.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, frames.await("the parking tab selected") { viewModel.state.value.selectedTabIndex.takeIf { it == 1 } })
    }
}
