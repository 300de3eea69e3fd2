/*
 * Checks which payloads make NotificationWillDisplayHandler keep a foreground push from showing.
 * The helper builds reflection proxies for the OneSignal event and notification interfaces, where
 * only getNotification, getAdditionalData and preventDefault answer. It records whether the
 * handler called preventDefault.
 */
package app.sensor

import com.onesignal.notifications.IDisplayableNotification
import com.onesignal.notifications.INotificationWillDisplayEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Foreground pushes show only when their payload says showInForeground = true. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationWillDisplayHandlerTest {
    /**
     * Returns true when the handler called preventDefault on the event, which keeps the push from
     * showing.
     */
    private fun prevented(data: JSONObject?): Boolean {
        var prevented = false
        // Every method other than getAdditionalData returns null, so the handler sees nothing but
        // the given data.
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDisplayableNotification::class.java)) { _, method, _ ->
            if (method.name == "getAdditionalData") data else null
        } as IDisplayableNotification
        // A preventDefault call sets the captured flag, and any other method of the event returns
        // null.
        val event = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationWillDisplayEvent::class.java)) { _, method, _ ->
            when (method.name) {
                "getNotification" -> notification
                "preventDefault" -> { prevented = true; null }
                else -> null
            }
        } as INotificationWillDisplayEvent
        NotificationWillDisplayHandler().onWillDisplay(event)
        return prevented
    }

    @Test
    fun onlyAnExplicitTrueFlagLetsThePushShow() {
        // Of the four cases, only showInForeground set to true lets the push show; false, a
        // missing key and no data at all are all prevented.
        assertEquals(false, prevented(JSONObject().put("showInForeground", true)))
        assertEquals(true, prevented(JSONObject().put("showInForeground", false)))
        assertEquals(true, prevented(JSONObject().put("other", 1)))
        assertEquals(true, prevented(null))
    }
}
