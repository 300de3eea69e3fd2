package app.tutorial2

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import core.EventRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rides.RideRepository
import testsupport.SignedInRider
import tormevan.rider.data.tutorial.TutorialStep

/** The tutorial of a flow: its steps come from the server, the bottom button walks through them and closes the tutorial after the last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialViewModelTest {
    private val rider = SignedInRider("tutorial-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theBottomButtonWalksThroughTheServersStepsThenCloses() {
        val viewModel = TutorialViewModel(
            LocalizationRepository(rider.api()),
            RideRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
            CoroutineUtils(0) { throw it },
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            rider.analytics,
        )
        viewModel.navigationController = rider.navigation

        val loaded = rider.await { viewModel.state.value.takeIf { it.tutorialSteps.isNotEmpty() } }!!
        assertEquals(listOf("Find", "Scan", "Park"), loaded.tutorialSteps.map { (it as TutorialStep).title })

        for (step in 1..2) {
            viewModel.onBottomButtonClick()
            assertEquals(step, rider.await { viewModel.state.value.currentTutorialStepIndex.takeIf { it == step } })
        }
        viewModel.onBottomButtonClick()
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("tutorialRoute/{argumentPlaceholder}", request.route)
    }
}
