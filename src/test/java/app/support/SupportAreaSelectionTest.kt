package app.support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.help.topic.TopicState
import app.location.LocationObserver
import app.screen.SupportViewModel
import app.startup3.AppRemoteSource
import app.supportselectarea.CloseSelectArea
import core.EventRouter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.rider.data.support.CallSupportScreenItem

/**
 * The support area sheet: the support screen shows the area that the server chose, and an area
 * picked on the sheet is stored for the flow, reloads the screen's ways to reach support for it
 * and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportAreaSelectionTest {
    private val rider = SignedInRider("support-area-test")
    private var screen: SupportViewModel? = null

    @After
    fun stop() {
        screen?.viewModelScope?.cancel()
        rider.stop()
    }

    @Test
    fun aChosenAreaIsStoredAndItsSupportLoadsThenTheSheetCloses() {
        val fleet = rider.backend.data.fleets.getValue(rider.backend.data.users.values.single().fleetIds.first())
        runBlocking { rider.preferences.setUserFleetId(fleet.id) }
        val events = EventRouter(rider.repository, rider.navigation)
        val support = SupportViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            TopicState(rider.api(), events),
            rider.repository,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            rider.preferences,
        ).also { screen = it }
        support.viewModelScope.launch { support.uiState.collect {} }
        val (oldTown, riverside) = fleet.supportAreas
        fun phone() = (support.uiState.value?.items?.last() as? CallSupportScreenItem)?.data?.phone

        rider.await { support.uiState.value?.areas?.takeIf { it.isNotEmpty() } }
        assertEquals(oldTown.id, support.selectedItemFlow.value)
        assertEquals(oldTown.phone, phone())

        val sent = mutableListOf<Any?>()
        SupportAreaSelection(support.viewModelScope, support, { event: Any? -> sent += event }, 4).invoke(riverside.id)

        assertEquals(riverside.phone, rider.await { phone().takeIf { it == riverside.phone } })
        assertEquals(riverside.id, support.selectedItemFlow.value)
        assertEquals(riverside.id, runBlocking { rider.preferences.appPreferences.first().supportAreaIdForSharing })
        assertEquals(listOf<Any?>(CloseSelectArea), rider.await { sent.takeIf { it.isNotEmpty() } })
    }
}
