/*
 * Routes Firebase push traffic to Intercom: incoming messages whose data Intercom recognizes are
 * handled by it, other messages are ignored, and each new registration token is sent to Intercom.
 */
package tormevan.app.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.intercom.android.sdk.push.IntercomPushClient

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {
    val intercomPushClient = IntercomPushClient()

    override fun onMessageReceived(message: RemoteMessage) {
        val pushData = message.data
        if (intercomPushClient.isIntercomPush(pushData)) {
            intercomPushClient.handlePush(application, pushData)
        }
    }

    override fun onNewToken(token: String) {
        intercomPushClient.sendTokenToIntercom(application, token)
    }
}
