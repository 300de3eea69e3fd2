package app.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.help.topic.Suggestion
import app.help.topic.TopicState
import app.location.LocationObserver
import app.navigation.SupportRoute
import app.startup3.AppRemoteSource
import app.support.SupportAreaSelection
import app.supportselectarea.CloseSelectArea
import app.ui.StringResolver
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.rider.data.support.CallSupportScreenItem
import tormevan.rider.data.support.ChatSupportScreenItem
import tormevan.rider.data.support.EmailSupportScreenItem
import tormevan.rider.data.support.TutorialSupportScreenItem
import tormevan.rider.data.support.WebSupportScreenItem

/**
 * The support screen: it lists the ways to reach the rider's fleet that the server gives for the
 * flow (the tutorial, the chat, e-mail and a call), and its tutorial entry opens the flow's
 * tutorial; the area sheet changes the support area that it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportViewModelTest {
    @get:Rule val rider = SignedInRider("support-test")
    private var screen by rider.cancelledAfter<SupportViewModel>()

    /** The support screen of the sharing flow, for the rider's first fleet, loading. */
    private fun openSupport(): SupportViewModel {
        runBlocking { rider.preferences.setUserFleetId(rider.backend.data.users.values.single().fleetIds.first()) }
        val events = EventRouter(rider.repository, rider.navigation)
        val support = SupportViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            TopicState(rider.api(), events),
            rider.repository,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            rider.preferences,
        ).also { screen = it }
        support.viewModelScope.launch { support.uiState.collect {} }
        return support
    }

    @Test
    fun theFleetsWaysToSupportAreListedAndTheTutorialOpens() {
        val support = openSupport()

        val items = rider.await { support.uiState.value?.items }!!
        assertEquals(
            listOf(TutorialSupportScreenItem::class, ChatSupportScreenItem::class, WebSupportScreenItem::class, EmailSupportScreenItem::class, CallSupportScreenItem::class),
            items.map { it::class },
        )
        // The graph's handler takes each of the screen's events, as its Java lambda does.
        val opened = mutableListOf<Any>()
        val onNavigate: (Any) -> Unit = { opened += it }
        @Suppress("UNCHECKED_CAST")
        support.onItemClick(items.first() as Suggestion, rider.context, StringResolver(), onNavigate as (SupportRoute) -> Unit)
        assertEquals(listOf(OpenTutorial("SHARING")), opened)
    }

    /**
     * A web entry whose link is a messenger's (tg://) on a phone without that messenger: the tap
     * opens nothing and the screen goes on, as its e-mail and call entries do.
     */
    @Test
    fun aMessengerLinkWithoutItsAppOpensNothing() {
        rider.backend.data.fleets.getValue(rider.backend.data.users.values.single().fleetIds.first()).supportUrl = "tg://resolve?domain=citysupport"
        val support = openSupport()
        val web = rider.await { support.uiState.value?.items }!!.filterIsInstance<WebSupportScreenItem>().single()
        val app = rider.context as Application
        // Starting an activity that no app answers fails, as on a phone.
        shadowOf(app).checkActivities(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val opened = mutableListOf<Any>()
        val onNavigate: (Any) -> Unit = { opened += it }
        @Suppress("UNCHECKED_CAST")
        support.onItemClick(web, activity, StringResolver(), onNavigate as (SupportRoute) -> Unit)

        assertEquals(emptyList<Any>(), opened)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * The support area sheet (supportSelectAreaRoute): the screen shows the area that the server
     * chose, and an area picked on the sheet is stored for the flow, reloads the ways to reach
     * support for it and closes the sheet.
     */
    @Test
    fun aChosenAreaIsStoredAndItsSupportLoadsThenTheSheetCloses() {
        val support = openSupport()
        val (oldTown, riverside) = rider.backend.data.fleets.getValue(rider.backend.data.users.values.single().fleetIds.first()).supportAreas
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
