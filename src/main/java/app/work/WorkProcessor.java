/*
 * Suspending work contract: one method processes work, the other handles a single notification at
 * a given priority, both completing with Unit.
 */
package app.work;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.onesignal.notifications.internal.data.INotificationRepository.NotificationData;

public interface WorkProcessor {
    Object process(Continuation<? super Unit> completion);

    Object processNotification(NotificationData notification, int priority, Continuation<? super Unit> completion);
}
