/*
 * Paging and load failure are tested by calling the repository's paging source directly with
 * Refresh and Append parameters. The placeholder and tap tests draw the list's view model in a
 * Robolectric activity. They find elements through the window's semantics nodes. Every outcome is
 * read from the rider's navigation result channel.
 */
package ride.history.data

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import app.ui.callbacks.RideHistoryListViewModel
import app.ui.components.RideHistoryItem
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import java.net.URLDecoder
import java.net.URLEncoder
import tormevan.rider.data.ridehistory.RideHistory

/**
 * The ride history list: the rider's ended rides come from the server page by page, newest first,
 * until the last page; a ride tapped on the drawn list opens its details for the list's flow; a
 * page that fails to load opens the error dialog; a history without rides shows its placeholder,
 * whose button goes back to the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryPagingSourceTest {
    @get:Rule val rider = SignedInRider("ride-history-test")

    @Test
    fun theEndedRidesArePagedNewestFirst() = runBlocking {
        val data = rider.backend.data
        val userId = data.users.values.single().id
        // Twelve ended rides, started at minutes 1 to 12, so the last one in this list is the
        // newest.
        val rides = (1..12).map { minute ->
            BackendData.Ride().apply {
                id = data.nextId()
                this.userId = userId
                vehicleId = data.scooters.keys.first()
                // Milliseconds: minute 3 gives 180000.
                startedAt = minute * 60_000L
                ended = true
                data.rides[id] = this
            }
        }
        val source = RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)).pagingSource("SHARING")

        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, RideHistory>
        // The newest ten, rides 12 down to 3.
        assertEquals(rides.reversed().take(10).map { it.id }, first.data.map { it.id })
        // The first page has no previous key, and its next key is page 2.
        assertEquals(null to 2, first.prevKey to first.nextKey)

        // Page 2 with size 10 holds the two remaining rides, 2 then 1, and has no next key, so
        // paging ends.
        val last = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page<Int, RideHistory>
        assertEquals(rides.take(2).reversed().map { it.id }, last.data.map { it.id })
        assertEquals(1 to null, last.prevKey to last.nextKey)
    }

    @Test
    fun aPageThatFailsToLoadOpensTheErrorDialog() = runBlocking {
        // The stub fails the next history request once, with status 500.
        rider.backend.failOnce["GET user/history"] = 500
        val source = RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)).pagingSource("SHARING")
        // The load runs on IO, so this thread can poll the channel while the load is suspended.
        val load = async(Dispatchers.IO) { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("generalErrorRoute", opened.route)
        // The load is still suspended after the dialog opens, so it is cancelled to end the test.
        assertTrue(load.isActive)
        load.cancel()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmptyHistoryShowsThePlaceholderWhoseButtonGoesHome() {
        framesAt60Hz()
        // With no rides in the stub, the list shows its placeholder. The texts matched here are
        // these keys as the test's localization shows them.
        val (controller, button) = drawnSharingList("history.placeholder.button")
        assertTrue(semanticsNodes(controller.get().window.decorView).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "history.placeholder.title" } })
        // Calls the node's click action directly, as a tap would.
        button.config[SemanticsActions.OnClick].action!!()

        // A non-inclusive pop to home keeps the home on the stack.
        assertEquals(PopBackStackUpTo("homeRoute", false), rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() })
        // Ends the activity, and with it the composition, before the test finishes.
        controller.pause().stop().destroy()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRideTappedOnTheDrawnListOpensItsDetails() {
        framesAt60Hz()
        val data = rider.backend.data
        val (first, second) = data.scooters.values.take(2)
        // Two rides on two scooters, started at minutes 1 and 2, so the second is newer. Tapping
        // the first scooter's row checks that the details are for the tapped ride, not the top
        // row.
        val rides = listOf(first, second).mapIndexed { minute, scooter ->
            BackendData.Ride().apply {
                id = data.nextId()
                userId = data.users.values.single().id
                vehicleId = scooter.id
                startedAt = (minute + 1) * 60_000L
                ended = true
                data.rides[id] = this
            }
        }
        val (controller, row) = drawnSharingList(first.name)
        row.config[SemanticsActions.OnClick].action!!()

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("rideHistoryDetailsRoute", opened.route.substringBefore('/'))
        // The argument carries the tapped ride's id and the list's SHARING flow.
        assertEquals("{\"rideId\":${rides[0].id},\"controlFlow\":\"SHARING\"}", URLDecoder.decode(opened.route.substringAfter('/'), "utf-8"))
        controller.pause().stop().destroy()
    }

    /** The SHARING history list drawn in an activity, and its first clickable element that shows [text]. */
    private fun drawnSharingList(text: String): Pair<ActivityController<ComponentActivity>, SemanticsNode> {
        val list = sharingList()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { RideHistoryItem.content(list) }
        // Waits over frames until a clickable node lists this exact text among its texts.
        return controller to WindowFrames { activity.window.decorView }.await("$text on the list") {
            semanticsNodes(activity.window.decorView).firstOrNull { node ->
                SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
    }

    /** The SHARING history list's view model, as the DI builds it for the list's route. */
    private fun sharingList() = RideHistoryListViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"type\":\"SHARING\"}", "utf-8"))),
        RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)),
        rider.localization(),
        rider.navigation,
        SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
        rider.analytics,
    )
}
