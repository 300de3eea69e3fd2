package tormevan.app

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendServer
import com.onesignal.OneSignal
import com.onesignal.common.services.IServiceProvider
import com.onesignal.notifications.IDisplayableNotification
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import java.lang.reflect.Proxy

/**
 * A push that the rider taps, as OneSignal hands it to the click listener that the application
 * registered at its start: the screen that the push names is stored as the deep link's screen. A
 * push that comes while the app is in front goes to the foreground listener that the start
 * registered, which keeps it from showing unless its payload asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class)
class PushClickListenerTest {
    @Test
    fun aTappedPushStoresTheScreenItNames() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val push = JSONObject().put("alert", "Your wallet was topped up")
                .put("custom", JSONObject().put("i", "push-1").put("a", JSONObject().put("screen", "walletRoute")).toString())
            // OneSignal's own notification lifecycle, where its click handling hands a tapped push
            // to the registered listeners (its service provider is internal to Kotlin).
            val services = OneSignal::class.java.getMethod("getServices").invoke(OneSignal) as IServiceProvider
            val lifecycle = services.getService(INotificationLifecycleService::class.java)
            ProcessLifecycleOwner.get().lifecycleScope.launch { lifecycle.notificationOpened(activity, JSONArray().put(push)) }

            var screen = ""
            val until = System.currentTimeMillis() + 10_000
            while (screen.isEmpty() && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                screen = runBlocking { application.appPreferencesRepository.appPreferences.first().deepLinkScreen }
            }
            assertEquals("walletRoute", screen)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aForegroundPushThatDoesntAskToShowIsKeptFromShowing() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            ApplicationProvider.getApplicationContext<RiderApplication>()
            var prevented = false
            val push = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDisplayableNotification::class.java)) { _, method, _ ->
                if (method.name == "getAdditionalData") JSONObject().put("screen", "walletRoute") else null
            } as IDisplayableNotification
            val event = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationWillDisplayEvent::class.java)) { _, method, _ ->
                if (method.name == "preventDefault") prevented = true
                if (method.name == "getNotification") push else null
            } as INotificationWillDisplayEvent
            // OneSignal's own notification lifecycle, which hands a push shown in front to the registered listeners.
            val services = OneSignal::class.java.getMethod("getServices").invoke(OneSignal) as IServiceProvider
            services.getService(INotificationLifecycleService::class.java).externalNotificationWillShowInForeground(event)
            assertTrue(prevented)
        } finally {
            backend.stop()
        }
    }
}
