/*
 * Builds one of three objects from up to seven dependency sources, with kind choosing which. Each
 * get call resolves the sources it needs and constructs a new object: a ServiceBundle, a payments
 * API repository or a sheet event reporter. Each kind reads the sources as different types, so the
 * field names describe the values only loosely. The second constructor fixes the kind that needs a
 * factory and a lazy source.
 */
package app.dependencies;

import analytics.AnalyticsEventBuilder;
import analytics.PaymentsApiRepository;

import android.content.Context;

import callback.Callback0;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import coroutine.ExecutionContext;

import datasource.DataSource;

import dispatchers.DispatcherSet;

import events.CacheStore;
import events.EventStore;

import factory.DependencySource;
import factory.SourceFactory;

import java.util.Set;

import lazysource.LazySource;

import link.LinkAuthEvent;

import paymentconfig.PaymentConfig;

import reporting.SheetEventReporter;

import sdkconfig.SdkConfig;

import session.SessionState;
import session.SessionStore;

import timing.DurationTracker;

import tracking.AnalyticsTracker;

public final class DependencyFactory implements SourceFactory {
  public final int kind;
  /**
   * Each kind reads these seven sources in field order as different types, as the casts in get
   * show.
   */
  public final DependencySource contextProvider;
  public final DependencySource analyticsProvider;
  public final DependencySource repositoryProvider;
  public final DependencySource setProvider;
  public final DependencySource componentProvider;
  public final DependencySource paymentsProvider;
  public final DependencySource errorProvider;

  /**
   * Parameters five and six are paymentsProvider and then componentProvider, the reverse of the
   * field order, and kind comes last.
   */
  public DependencyFactory(DependencySource contextProvider, DependencySource analyticsProvider, DependencySource repositoryProvider, DependencySource setProvider, DependencySource paymentsProvider, DependencySource componentProvider, DependencySource errorProvider, int kind) {
    this.kind = kind;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.setProvider = setProvider;
    this.paymentsProvider = paymentsProvider;
    this.componentProvider = componentProvider;
    this.errorProvider = errorProvider;
  }

  /**
   * Fixes kind 2: componentProvider must be a SourceFactory and errorProvider a LazySource,
   * because get hands on the first unresolved and casts the second.
   */
  public DependencyFactory(DependencySource contextProvider, DependencySource analyticsProvider, DependencySource repositoryProvider, DependencySource setProvider, SourceFactory componentProvider, DependencySource paymentsProvider, LazySource errorProvider) {
    this.kind = 2;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.setProvider = setProvider;
    this.componentProvider = componentProvider;
    this.paymentsProvider = paymentsProvider;
    this.errorProvider = errorProvider;
  }

  /**
   * Each call builds a new object and calls get again on every source it uses.
   */
  @Override public final Object get() {
    switch (kind) {
      case 0:
        // Sources map to ServiceBundle's parameters in order, with paymentsProvider supplying the
        // LinkAuthEvent ahead of componentProvider's DataSource.
        return new ServiceBundle(
            (SdkConfig) contextProvider.get(),
            (EventStore) analyticsProvider.get(),
            (DispatcherSet) repositoryProvider.get(),
            (CacheStore) setProvider.get(),
            (LinkAuthEvent) paymentsProvider.get(),
            (DataSource) componentProvider.get(),
            (ExecutionContext) errorProvider.get());
      case 1: {
        Context context = (Context) contextProvider.get();
        Callback0 callback = (Callback0) analyticsProvider.get();
        ExecutionContext workContext = (ExecutionContext) repositoryProvider.get();
        Set set = (Set) setProvider.get();
        AnalyticsEventBuilder eventBuilder = (AnalyticsEventBuilder) paymentsProvider.get();
        AnalyticsTracker tracker = (AnalyticsTracker) componentProvider.get();
        PaymentConfig paymentConfig = (PaymentConfig) errorProvider.get();
        return new PaymentsApiRepository(context, callback, workContext, set, eventBuilder, tracker, paymentConfig);
      }
      // componentProvider is passed on as a factory rather than resolved, and a new
      // DurationTracker is made per call; an instance built through the first constructor with
      // kind 2 also needs a SourceFactory and a LazySource in those slots.
      default: {
        EventReporter.Mode mode = (EventReporter.Mode) contextProvider.get();
        AnalyticsTracker tracker = (AnalyticsTracker) analyticsProvider.get();
        AnalyticsEventBuilder eventBuilder = (AnalyticsEventBuilder) repositoryProvider.get();
        SessionStore sessionStore = (SessionStore) setProvider.get();
        ExecutionContext workContext = (ExecutionContext) paymentsProvider.get();
        DurationTracker durationTracker = new DurationTracker();
        SessionState sessionState = (SessionState) ((LazySource) errorProvider).get();
        return new SheetEventReporter(mode, tracker, eventBuilder, sessionStore, (SourceFactory) componentProvider, workContext, durationTracker, sessionState);
      }
    }
  }
}
