/*
 * Contract for reporting a push notification as received or opened, each keyed by app id,
 * notification id, user id and push provider. Both methods have the Kotlin suspend shape: they
 * take a Continuation last and return Object, which holds either the result or a suspension
 * marker.
 */
package notification.api;

import kotlin.Unit;

import common.types.PushProvider;

import com.onesignal.common.exceptions.BackendException;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface NotificationUpdater {

    /**
     * Updates the notification as received.
     */
    public Object updateNotificationAsReceived(
            String appId,
            String notificationId,
            String userId,
            PushProvider pushProvider,
            Continuation<? super Unit> continuation
    ) throws BackendException, JSONException;

    /**
     * Updates the notification as opened.
     */
    public Object updateNotificationAsOpened(
            String appId,
            String notificationId,
            String userId,
            PushProvider pushProvider,
            Continuation<? super Unit> continuation
    ) throws BackendException, JSONException;
}
