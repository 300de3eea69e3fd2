/*
 * Sends analytics events through coroutines: dispatch wraps the event in a SendEventCoroutine and
 * hands it to CoroutineLauncher in a scope made from the stored context, where the factory turns
 * the event and its params into a record for the tracker.
 */
package analytics.events;

import app.functions.CoroutineLauncher;

import app.core.AnalyticsEvent;
import analytics.AnalyticsTracker;
import analytics.AnalyticsEventFactory;
import kotlin.coroutines.CoroutineContext;

public final class EventDispatcher {
    public final AnalyticsTracker sender;
    public final AnalyticsEventFactory store;
    public final CoroutineContext scope;

    public EventDispatcher(AnalyticsTracker analyticsTracker, AnalyticsEventFactory factory, CoroutineContext coroutineContext) {
        this.sender = analyticsTracker;
        this.store = factory;
        this.scope = coroutineContext;
    }

    public final void dispatch(AnalyticsEvent event) {
        CoroutineLauncher.launch(
                CoroutineLauncher.scopeOf(this.scope),
                null, 0,
                new SendEventCoroutine(this, event, null),
                3);
    }
}
