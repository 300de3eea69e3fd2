/*
 * Exposes a session's start time, and redeclares handler subscription, unsubscription and the
 * subscriber check from the event-notifier interface it extends.
 */
package session;

import com.onesignal.common.events.IEventNotifier;

public interface SessionTracker extends IEventNotifier {
    long getStartTime();

    @Override
    void subscribe(Object handler);

    @Override
    boolean getHasSubscribers();

    @Override
    void unsubscribe(Object handler);
}
