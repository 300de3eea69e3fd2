package tormevan.app.firebase

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.user.DeviceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The push service that the manifest declares: a new push token goes on to the support chat
 * (Intercom), which keeps it as the device's token for the signed-in rider, and a support reply
 * pushed to the device shows as a notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseMessagingServiceImplTest {
    @Test
    fun supportPushesAndNewTokensReachTheSupportChat() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The support chat as RiderApplication sets it up where its keys are given, with the
        // rider logged in to it as app.support.IntercomUserSync does.
        Intercom.initialize(application, "android_sdk-0123456789abcdef0123456789abcdef01234567", "abc12345")
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId("1"))
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(FirebaseMessagingServiceImpl::class.java)

        service.onNewToken("push-token-1")
        assertTrue(DeviceData.hasCachedDeviceToken(application, "push-token-1"))

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("receiver", "intercom_sdk")
            putString("intercom_push_type", "notification")
            putString("conversation_id", "41")
            putString("conversation_part_type", "comment")
            putString("author_name", "Support")
            putString("message", "Support: Your refund is on its way")
            putString("app_name", "Rider")
        }))
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        val until = System.currentTimeMillis() + 20_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(1, notifications.allNotifications.size)
    }
}
