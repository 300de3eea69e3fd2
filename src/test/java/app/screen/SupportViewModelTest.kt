package app.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.help.topic.Suggestion
import app.help.topic.TopicState
import app.location.LocationObserver
import app.navigation.SupportRoute
import app.startup3.AppRemoteSource
import app.ui.StringResolver
import core.EventRouter
import kotlinx.coroutines.cancel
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
import tormevan.rider.data.support.ChatSupportScreenItem
import tormevan.rider.data.support.EmailSupportScreenItem
import tormevan.rider.data.support.TutorialSupportScreenItem

/**
 * The support screen: it lists the ways to reach the rider's fleet that the server gives for the
 * flow (the tutorial, the chat, e-mail and a call), and its tutorial entry opens the flow's
 * tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportViewModelTest {
    private val rider = SignedInRider("support-test")
    private var screen: SupportViewModel? = null

    @After
    fun stop() {
        screen?.viewModelScope?.cancel()
        rider.stop()
    }

    @Test
    fun theFleetsWaysToSupportAreListedAndTheTutorialOpens() {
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

        val items = rider.await { support.uiState.value?.items }!!
        assertEquals(
            listOf(TutorialSupportScreenItem::class, ChatSupportScreenItem::class, EmailSupportScreenItem::class, CallSupportScreenItem::class),
            items.map { it::class },
        )
        // The graph's handler takes each of the screen's events, as its Java lambda does.
        val opened = mutableListOf<Any>()
        val onNavigate: (Any) -> Unit = { opened += it }
        @Suppress("UNCHECKED_CAST")
        support.onItemClick(items.first() as Suggestion, rider.context, StringResolver(), onNavigate as (SupportRoute) -> Unit)
        assertEquals(listOf(OpenTutorial("SHARING")), opened)
    }
}
