/*
 * Builds one of six checkout objects on demand, and the constructor that ran fixes which one. Each
 * constructor stores a kind number and six collaborators in the same shared fields. get() switches
 * on kind, casts the fields to what that branch expects and passes them to a new SheetViewModel,
 * DefaultEventReporter, HttpClient, EventLogger, FormEventHandler or WalletHandler. The
 * constructors differ in parameter types, so the argument types a caller passes select the kind.
 * Each get() call constructs a fresh object, and nothing is cached here.
 */
package app.checkout;

import java.util.Set;

import app.telemetry.TelemetryService;

import app.analytics.AnalyticsRequestExecutor;
import app.analytics.AnalyticsTracker;
import app.coroutines.CoroutineContext;
import app.dependencies.DependencyFactory;
import app.di.Factory;
import app.di.InstanceFactory;
import app.di.Provider;
import app.embedded.EmbeddedBindings;
import app.paymentsheet.embedded.EmbeddedSelectionStore;
import app.camera.settings.FlagValueProvider;
import kotlin.jvm.functions.Function0;
import app.formdata.FormEventHandler;
import kotlinx.coroutines.CoroutineScope;
import app.inject.ProviderBase;
import app.net.Connection;
import app.net.ConnectionFactory;
import app.net.ConnectionPool;
import app.net.cache.ResponseCache;
import app.net.client.ClientConfig;
import app.net.client.ClientListener;
import app.net.client.HttpClient;
import app.paymentconfig.PaymentConfig;
import app.payments.session.PaymentSessionState;
import app.reporting.EventLogger;
import app.reports.DefaultEventReporter;
import app.requests.RequestSettings;
import app.session.SessionFactory;
import app.session.SessionStore;
import app.settings.PaymentSheetConfig;
import app.telemetry.AnalyticsEventBuilder;
import app.telemetry.EventBuilderFactory;
import app.tracking.PaymentSheetEventSink;
import app.wallets.WalletHandler;

public final class ComponentProvider implements Factory {
    /**
     * Set only by the constructors, to a value from 0 to 5, where 5 falls to the default branch of
     * get(). The kind and the runtime types of the fields must agree, or the casts in get() throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * Declared as the common ProviderBase but holds a different concrete type per kind
     * (InstanceFactory, DependencyFactory, ConnectionFactory, a plain Provider or
     * EmbeddedBindings), which get() casts back before use.
     */
    public final ProviderBase sourceRef;
    public final Provider optionProvider;
    public final Provider extraProvider;
    public final Provider argsProvider;
    public final Provider supportProvider;
    public final Provider serviceProvider;

    /**
     * Kind 2, the HttpClient branch. Its third parameter is typed ConnectionFactory, and that type
     * is what separates this overload from the all-Provider kind 3 constructor.
     */
    public ComponentProvider(Provider argsProvider, Provider supportProvider, ConnectionFactory sourceRef, Provider serviceProvider, Provider extraProvider, Provider optionProvider) {
        this.kind = 2;
        this.argsProvider = argsProvider;
        this.supportProvider = supportProvider;
        this.sourceRef = sourceRef;
        this.serviceProvider = serviceProvider;
        this.extraProvider = extraProvider;
        this.optionProvider = optionProvider;
    }

    @Override
    public final Object get() {
        // Each branch has its own mapping, so one field means different things in different
        // branches; for example, argsProvider yields an EmbeddedSelectionStore for kind 0 but a
        // ClientConfig for kind 2.
        switch(this.kind) {
            case 0: {
                // InstanceFactory fields are read through their stored instance rather than get().
                // Kind 0 therefore relies on sourceRef and optionProvider being InstanceFactory
                // objects, as its constructor's parameter types require.
                PaymentSessionState paymentState = (PaymentSessionState)((InstanceFactory)this.sourceRef).instance;
                EmbeddedSelectionStore stateHolder = (EmbeddedSelectionStore)this.argsProvider.get();
                PaymentSheetConfig config = (PaymentSheetConfig)((InstanceFactory)this.optionProvider).instance;
                SheetLoader loader = (SheetLoader)this.supportProvider.get();
                PaymentSheetEventSink eventSink = (PaymentSheetEventSink)this.serviceProvider.get();
                CoroutineScope scope = (CoroutineScope)this.extraProvider.get();
                return new SheetViewModel(paymentState, stateHolder, config, loader, eventSink, scope);
            }
            case 1: {
                // Kind 1 casts sourceRef, optionProvider and extraProvider back to the concrete
                // factory types its constructor demanded before calling their get().
                TelemetryService telemetryService = (TelemetryService)((DependencyFactory)this.sourceRef).get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)((SessionFactory)this.optionProvider).get();
                AnalyticsEventBuilder analyticsMessageV2 = (AnalyticsEventBuilder)((EventBuilderFactory)this.extraProvider).get();
                AnalyticsRequestExecutor requestExecutor = (AnalyticsRequestExecutor)this.argsProvider.get();
                PaymentConfig config = (PaymentConfig)this.supportProvider.get();
                CoroutineContext workContext = (CoroutineContext)this.serviceProvider.get();
                return new DefaultEventReporter(telemetryService, analyticsTracker, analyticsMessageV2, requestExecutor, config, workContext);
            }
            case 2: {
                ClientConfig clientConfig = (ClientConfig)this.argsProvider.get();
                ResponseCache responseCache = (ResponseCache)this.supportProvider.get();
                Connection connection = (Connection)((ConnectionFactory)this.sourceRef).get();
                ConnectionPool connectionPool = (ConnectionPool)this.serviceProvider.get();
                // The listener is fetched untyped and cast to ClientListener only when it is
                // passed to HttpClient.
                Object listener = this.extraProvider.get();
                // A new FlagValueProvider is created on every call rather than taken from a field.
                FlagValueProvider provider0 = new FlagValueProvider(7);
                // Unboxing: if optionProvider yields null, this line throws NullPointerException
                // before the client is built.
                boolean booleanValue = (Boolean)this.optionProvider.get();
                return new HttpClient(clientConfig, responseCache, connection, connectionPool, (ClientListener)listener, provider0, booleanValue);
            }
            case 3: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.argsProvider.get();
                AnalyticsEventBuilder eventBuilder = (AnalyticsEventBuilder)this.supportProvider.get();
                SessionStore sessionStore = (SessionStore)this.serviceProvider.get();
                CoroutineContext workContext = (CoroutineContext)this.extraProvider.get();
                // For kind 3, sourceRef holds a plain Provider, taken as such by the kind 3
                // constructor, and supplies the PaymentConfig.
                PaymentConfig config = (PaymentConfig)((Provider)this.sourceRef).get();
                RequestSettings requestSettings = (RequestSettings)this.optionProvider.get();
                return new EventLogger(analyticsTracker, eventBuilder, sessionStore, workContext, config, requestSettings);
            }
            case 4: {
                TelemetryService telemetryService = (TelemetryService)((DependencyFactory)this.sourceRef).get();
                PaymentConfig config = (PaymentConfig)this.supportProvider.get();
                SessionStore sessionStore = (SessionStore)((SessionFactory)this.optionProvider).get();
                CoroutineContext workContext = (CoroutineContext)this.serviceProvider.get();
                Set set = (Set)this.extraProvider.get();
                // argsProvider is handed over unresolved, so FormEventHandler receives the
                // provider itself rather than a value resolved here like the other inputs.
                return new FormEventHandler(telemetryService, this.argsProvider, config, sessionStore, workContext, set);
            }
            default: {
                // Reached by kind 5, the only kind not matched by a case.
                TelemetryService telemetryService = (TelemetryService)this.argsProvider.get();
                SessionStore sessionStore = (SessionStore)this.supportProvider.get();
                // Unboxed like the kind 2 flag, so a null here throws NullPointerException.
                boolean booleanValue = (Boolean)this.serviceProvider.get();
                Function0 firstCallback = (Function0)((Factory)this.optionProvider).get();
                Function0 secondCallback = (Function0)((Factory)this.extraProvider).get();
                // sourceRef is passed through as the EmbeddedBindings object itself, not resolved
                // through get().
                return new WalletHandler(telemetryService, sessionStore, (EmbeddedBindings)this.sourceRef, booleanValue, firstCallback, secondCallback);
            }
        }
    }

    /**
     * Kind 5, the WalletHandler branch. optionProvider and extraProvider must be Factory instances
     * because get() casts them to Factory.
     */
    public ComponentProvider(Provider argsProvider, Provider supportProvider, EmbeddedBindings sourceRef, Provider serviceProvider, Factory optionProvider, Factory extraProvider) {
        this.kind = 5;
        this.argsProvider = argsProvider;
        this.supportProvider = supportProvider;
        this.sourceRef = sourceRef;
        this.serviceProvider = serviceProvider;
        this.optionProvider = optionProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Kind 3, the EventLogger branch. All six parameters are plain Providers, and the fifth is
     * stored as sourceRef and used as the PaymentConfig source.
     */
    public ComponentProvider(Provider argsProvider, Provider supportProvider, Provider serviceProvider, Provider extraProvider, Provider sourceRef, Provider optionProvider) {
        this.kind = 3;
        this.argsProvider = argsProvider;
        this.supportProvider = supportProvider;
        this.serviceProvider = serviceProvider;
        this.extraProvider = extraProvider;
        this.sourceRef = sourceRef;
        this.optionProvider = optionProvider;
    }

    /**
     * Kind 0, the SheetViewModel branch. The two InstanceFactory parameters become sourceRef and
     * optionProvider and supply the payment session state and the sheet config.
     */
    public ComponentProvider(InstanceFactory sourceRef, Provider argsProvider, InstanceFactory optionProvider, Provider supportProvider, Provider serviceProvider, Provider extraProvider) {
        this.kind = 0;
        this.sourceRef = sourceRef;
        this.argsProvider = argsProvider;
        this.optionProvider = optionProvider;
        this.supportProvider = supportProvider;
        this.serviceProvider = serviceProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Kind 4, the FormEventHandler branch. sourceRef is a DependencyFactory for telemetry, and
     * optionProvider is a SessionFactory for the session store.
     */
    public ComponentProvider(DependencyFactory sourceRef, Provider argsProvider, Provider supportProvider, SessionFactory optionProvider, Provider serviceProvider, Provider extraProvider) {
        this.kind = 4;
        this.sourceRef = sourceRef;
        this.argsProvider = argsProvider;
        this.supportProvider = supportProvider;
        this.optionProvider = optionProvider;
        this.serviceProvider = serviceProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Kind 1, the DefaultEventReporter branch. Three of its parameters carry the concrete factory
     * types that get() later casts back to.
     */
    public ComponentProvider(DependencyFactory sourceRef, SessionFactory optionProvider, EventBuilderFactory extraProvider, Provider argsProvider, Provider supportProvider, Provider serviceProvider) {
        this.kind = 1;
        this.sourceRef = sourceRef;
        this.optionProvider = optionProvider;
        this.extraProvider = extraProvider;
        this.argsProvider = argsProvider;
        this.supportProvider = supportProvider;
        this.serviceProvider = serviceProvider;
    }
}
