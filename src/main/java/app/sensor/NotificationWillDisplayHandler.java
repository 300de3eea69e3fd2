/*
 * OneSignal listener that decides whether a notification is shown while the app is in the
 * foreground. Only payloads whose additional data has showInForeground set true are let through;
 * for all others, default display is prevented.
 */
package app.sensor;

import com.onesignal.notifications.INotificationWillDisplayEvent;
import com.onesignal.notifications.INotificationLifecycleListener;

import org.json.JSONObject;

public final class NotificationWillDisplayHandler implements INotificationLifecycleListener {
    @Override
    public final void onWillDisplay(INotificationWillDisplayEvent notificationReceivedEvent) {
        try {
            JSONObject additionalData = notificationReceivedEvent.getNotification().getAdditionalData();
            if (additionalData == null || !additionalData.has("showInForeground") || !additionalData.getBoolean("showInForeground")) {
                notificationReceivedEvent.preventDefault();
            }
        } catch (Throwable throwable) {
            // Any failure, such as getBoolean rejecting the value, propagates unchanged instead of
            // being swallowed.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
