/*
 * Injection provider that builds one of two analytics objects from a tracker provider and an event
 * factory provider. The constructor's argument order picks kind: factory first gives kind 1, which
 * get() turns into a DataSource, while tracker first gives kind 0, which yields an
 * EventDispatcher. Each get() call pulls values from both providers and builds a new object.
 */
package analytics.events;

import app.functions.AppLoggerHolder;
import app.paymentsheet.embedded.FactoryProvider;
import tracking.TrackerProvider;
import tracking.DataSource;
import scheduling.GlobalContext;
import scheduling.DispatcherType;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsTracker;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherProvider implements Provider {
    public final TrackerProvider secondProvider;
    public final FactoryProvider contextProvider;
    public final int kind;

    /**
     * The two constructors differ only in argument order, and that order alone decides which
     * object get() builds.
     */
    public DispatcherProvider(FactoryProvider factoryProvider, TrackerProvider trackerProvider) {
        this.kind = 1;
        this.contextProvider = factoryProvider;
        this.secondProvider = trackerProvider;
    }

    public DispatcherProvider(TrackerProvider trackerProvider, FactoryProvider factoryProvider) {
        this.kind = 0;
        this.secondProvider = trackerProvider;
        this.contextProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        TrackerProvider trackerProvider = this.secondProvider;
        FactoryProvider factoryProvider = this.contextProvider;
        switch (this.kind) {
            case 1: {
                AnalyticsEventFactory ctxObj = (AnalyticsEventFactory) factoryProvider.get();
                AnalyticsTracker trackerObj = (AnalyticsTracker) trackerProvider.get();
                return new DataSource(trackerObj, ctxObj);
            }
            default: {
                AnalyticsTracker trackerObj = (AnalyticsTracker) trackerProvider.get();
                AnalyticsEventFactory ctxObj = (AnalyticsEventFactory) factoryProvider.get();

                GlobalContext lgr = AppLoggerHolder.instance;

                // The enum constant is used directly as the CoroutineContext, so the built
                // EventDispatcher launches its sends in DispatcherType.DEFAULT.
                DispatcherType dispatcher = DispatcherType.DEFAULT;

                CoroutineContext ctx = dispatcher;
                return new EventDispatcher(trackerObj, ctxObj, ctx);
            }
        }
    }
}
