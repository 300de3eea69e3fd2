/*
 * Handles OneSignal notification clicks by launching an OpenScreenAction on the given lifecycle
 * coroutine scope. The action is passed the application and the notification's additional-data
 * object.
 */
package app.di3;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.functions.CoroutineLauncher;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import org.json.JSONObject;
import tormevan.app.RiderApplication;

public final class NotificationClickHandler
implements INotificationClickListener {
    public final LifecycleCoroutineScope lifecycleOwner;
    public final RiderApplication application;

    public NotificationClickHandler(LifecycleCoroutineScope lifecycleOwner, RiderApplication riderApplication) {
        this.lifecycleOwner = lifecycleOwner;
        this.application = riderApplication;
    }

    @Override
    public final void onClick(INotificationClickEvent event) {
        // This value may be null; the next check handles that before has is called.
        JSONObject additionalData = event.getNotification().getAdditionalData();
        // Only notifications that name a target screen are handled
        if (additionalData != null && additionalData.has("screen")) {
            // The action receives the whole JSON object, not just the screen value.
            CoroutineLauncher.launch(this.lifecycleOwner, null, 0, new OpenScreenAction(this.application, additionalData, null), 3);
        }
    }
}
