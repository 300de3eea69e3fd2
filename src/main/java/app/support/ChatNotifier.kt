/*
 * Turns new chat activity into a system notification: as an observer of chat state it takes the
 * newest log entry and checks it against the token and initialized fields imported from
 * ChatUiConfig. A text message or attachment then becomes a notification whose tap opens the chat
 * screen.
 */
package app.support

import kotlinx.coroutines.flow.StateFlow
import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import notification.NotificationChannels
import kotlin.random.Random
import app.ui.StringResolver
import notification.FlowHolder
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatLog
import zendesk.chat.ChatState
import zendesk.chat.Observer
import app.support.ChatUiConfig.buildConfig
import app.support.ChatUiConfig.initialized
import app.support.ChatUiConfig.token
import tormevan.app.R

class ChatNotifier(
    private val context: Context,
    private val localizer: StateFlow<*>
) : Observer<ChatState> {
    override fun update(p0: ChatState?) {
        val chatState = p0
        if (chatState == null || chatState.chatLogs.isEmpty()) {
            return
        }
        val chatLog = chatState.chatLogs.last()
        // Entries whose id equals the stored token were already handled, so repeated state updates
        // for the same newest log do nothing.
        if (chatLog.id == token) {
            return
        }
        // The token is recorded before the initialized check, so an entry that arrives while the
        // flag is off counts as seen and never notifies later.
        token = chatLog.id
        if (!initialized) {
            return
        }
        // A text message shows its text and an attachment shows its file name; any other log kind
        // returns with its id already recorded.
        val messagePayload = when (chatLog) {
            is ChatLog.Message -> chatLog.message
            is ChatLog.AttachmentMessage -> chatLog.attachment.name
            else -> return
        }
        // Clearing the flag allows at most one notification until initialized is set true again.
        initialized = false
        val messagingConfig = buildConfig()
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            messagingConfig.createIntent(context, ChatConfiguration.builder().withPreChatFormEnabled(false).withAgentAvailabilityEnabled(false).build()),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Channels need API 26 or later, so older devices use a plain builder with no channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService("notification") as NotificationManager
            NotificationChannels.placeholder()
            notificationManager.createNotificationChannel(FlowHolder.createChannel())
            FlowHolder.createBuilder(context)
        } else {
            Notification.Builder(context)
        }
        val notification = builder
            .setContentTitle((localizer.value as StringResolver).resolve("menu.support"))
            .setContentText(messagePayload)
            .setSmallIcon(R.drawable.ic_vector_logo_black)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val notificationCompat = NotificationManagerCompat.from(context)
        // 0 is the granted result; without the permission the built notification is dropped.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // A random id means a new post usually does not replace an earlier one.
            notificationCompat.notify(Random.nextInt(), notification)
            initialized = false
        }
    }
}
