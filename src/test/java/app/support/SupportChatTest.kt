package app.support

import android.app.Notification
import android.app.NotificationManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import zendesk.chat.Chat
import zendesk.chat.ChatLog
import zendesk.chat.ObservationScope
import zendesk.classic.messaging.MessagingActivity

/**
 * The support chat (Zendesk), as the application and the activity set it up: while the app is
 * started the signed-in rider is the chat's visitor, an answer in the chat posts a notification
 * that opens the chat screen, and signing out forgets the visitor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportChatTest {
    @get:Rule val rider = SignedInRider("support-chat-test")
    private val scope = rider.scope
    private val observation = ObservationScope()

    @After
    fun stop() = observation.cancel()

    @Test
    fun theRiderIsTheChatsVisitorAndAnAnswerNotifies() {
        val app = rider.context as android.app.Application
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        Chat.INSTANCE.init(app, "")
        Chat.INSTANCE.providers().chatProvider().observeChatState(observation, ChatNotifier(app, rider.localization().observe()))
        val started = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        scope.launch { LifecycleChatCollector(rider.preferences.appPreferences, rider.repository.userFlowReader, started).run() }
        runBlocking { rider.repository.loadUser() }

        val visitor = rider.await { Chat.INSTANCE.chatProvidersConfiguration.visitorInfo?.takeIf { it.name == "Rider" } }!!
        assertEquals("rider@example.com", visitor.email)
        assertEquals("+37061234567", visitor.phoneNumber)

        // The activity's resume marks the chat for notifying; then the agent answers.
        ChatUiConfig.initialized = true
        Chat.INSTANCE.providers().chatProvider().add(ChatLog.Message("answer-1", System.currentTimeMillis(), "How can we help?"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("How can we help?", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MessagingActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)

        runBlocking { rider.repository.logout2() }
        assertEquals(Unit, rider.await { Unit.takeIf { Chat.INSTANCE.chatProvidersConfiguration.visitorInfo == null } })
    }
}
