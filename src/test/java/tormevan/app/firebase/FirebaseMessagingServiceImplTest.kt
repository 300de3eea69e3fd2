package tormevan.app.firebase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.user.DeviceData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The push service that the manifest declares: a new push token goes on to the support chat
 * (Intercom), which keeps it as the device's token for the signed-in rider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseMessagingServiceImplTest {
    @Test
    fun aNewTokenReachesTheSupportChat() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The support chat as RiderApplication sets it up where its keys are given, with the
        // rider logged in to it as app.support.IntercomUserSync does.
        Intercom.initialize(application, "android_sdk-0123456789abcdef0123456789abcdef01234567", "abc12345")
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId("1"))

        Robolectric.setupService(FirebaseMessagingServiceImpl::class.java).onNewToken("push-token-1")

        assertTrue(DeviceData.hasCachedDeviceToken(application, "push-token-1"))
    }
}
