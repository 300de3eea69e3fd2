/*
 * Drives the join-fleet form against the stub backend. The rider's user is loaded before any form
 * is built, because the asserts read it back through `userFlowReader`. `form` starts a collector
 * on `accessCode` in the form's own scope, and the error checks read its value. `submit` sets the
 * field inside a snapshot, lets the main looper run, then calls `observeState`, which sends the
 * code. The result shows up as a navigation request or as an error on the field.
 */
package app.garravex

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.startup3.LocalizationRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.SignedInRider
import tormevan.core.ui.base.TextField

/**
 * The join-fleet form: an access code sent to the server, the fleet joined or the field's error
 * shown; joined from the rental fleets, the answer's fleets are the rider's rental fleets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JoinFleetViewModelTest {
    @get:Rule val rider = SignedInRider("fleet-test")
    /**
     * Set in `open` before each test; one test replaces it with a form for another flow.
     */
    private lateinit var viewModel: JoinFleetViewModel

    @Before
    fun open() {
        // Loaded first, so `userFlowReader.value` is present for the `!!` reads in the tests.
        runBlocking { rider.repository.loadUser() }
        viewModel = form("SHARING")
    }

    /** The form opened from the fleet list of [flow]. */
    private fun form(flow: String) = JoinFleetViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22$flow%22%7D")),
        LocalizationRepository(rider.api()),
        rider.navigation,
        CoroutineUtils(0) { throw it },
        rider.repository,
    ).also { form -> form.viewModelScope.launch { form.accessCode.collect {} } }

    private fun submit(code: String) {
        // The change goes through a mutable snapshot, so it is applied and its observers are
        // notified.
        Snapshot.withMutableSnapshot { viewModel._accessCodeField = TextField(code) }
        // Lets the work posted by the snapshot change run before the code is sent.
        ShadowLooper.idleMainLooper()
        viewModel.observeState()
    }

    @Test
    fun aValidCodeJoinsTheFleetAndOpensTheResultDialog() {
        submit("campus1")
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // No error on the field after a valid code.
        assertNull(viewModel.accessCode.value.error)
        assertTrue(rider.repository.userFlowReader.value!!.fleets.any { it.title == "Campus fleet" })
        // The route may encode spaces as "%20" or "+", so both forms are accepted.
        assertTrue(request.route, request.route.contains("You%20joined%20Campus%20fleet") || request.route.contains("You+joined+Campus+fleet"))
    }

    @Test
    fun aCodeJoinedFromTheRentalFleetsLeavesThemTheFleetsThatRent() {
        // This replaces the SHARING form from `open` with one opened from the rental fleets.
        viewModel = form("RENTAL")
        submit("campus1")
        // The request is awaited only to know that the join has finished.
        rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }
        // The answer's rental fleets replace the rider's: only "City fleet" is left, and the
        // joined campus fleet is not among them.
        assertEquals(listOf("City fleet"), rider.repository.userFlowReader.value!!.rentalFleets.map { it.title })
    }

    @Test
    fun anUnknownCodeShowsTheServersErrorUnderTheField() {
        submit("nope")
        // The error text is the server's, and `await` polls until the field has one.
        assertEquals("The access code is not valid.", rider.await { viewModel.accessCode.value.error })
        // A refused code leaves the rider's fleets without the campus fleet.
        assertTrue(rider.repository.userFlowReader.value!!.fleets.none { it.title == "Campus fleet" })
    }
}
