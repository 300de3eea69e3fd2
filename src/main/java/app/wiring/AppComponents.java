/*
 * Builds the dependency graph for a flow in one constructor pass. Each argument is wrapped in an
 * InstanceFactory, and these are composed into factories that take earlier ones as inputs, most of
 * them wrapped by Caching.cache. Every field is public and final, so consumers pull whichever
 * provider they need. ProviderKeys supplies the keyed leaves and ProviderSwitch supplies two
 * mid-level providers. finalProvider, a FlowFactory fed with the component itself plus the launch,
 * auth, session, UI and view providers, sits at the end of the chain.
 */
package app.wiring;

import app.paymentsheet.embedded.BoundFactory;
import app.paymentsheet.embedded.DualFactory;
import app.paymentsheet.embedded.FactoryProvider;
import app.paymentsheet.embedded.SingleFactory;
import app.paymentsheet.embedded.ValueFactory;

import app.checkout.ComponentProvider;
import app.checkout.CompositeFactory;
import app.checkout.IndexedProvider;

import app.flow.FlowFactory;
import app.flow.RouterFactory;

import link.account.LinkAccount;

import cache.CacheFactory;

import app.dependencies.DependencyFactory;

import di.CachedFactory;
import di.Caching;
import di.Factory;
import di.InstanceFactory;
import di.SetFactory;

import factories.PairFactory;

import inject.Provider;

import lambdas.IndexedLambda;

import link.Configuration;
import link.LinkAuthEvent;

import session.ManagerFactory;
import session.UnaryFactory;

import state.StateHolder;

import android.app.Application;

import androidx.lifecycle.n0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponents {
    /**
     * settings and lifecycleOwner keep the raw arguments, and the same objects also sit behind
     * accountProvider and ownerProvider.
     */
    public final LinkAuthEvent settings;
    public final n0_2 lifecycleOwner;
    public final InstanceFactory ownerProvider;
    public final CachedFactory sessionProvider;
    public final InstanceFactory accountProvider;
    public final InstanceFactory applicationProvider;
    public final InstanceFactory networkProvider;
    public final InstanceFactory serverProvider;
    public final InstanceFactory appContext;
    public final CachedFactory clockProvider;
    public final CachedFactory storageProvider;
    public final CacheFactory cacheStore;
    public final CachedFactory packageProvider;
    public final CachedFactory httpProvider;
    public final CachedFactory dispatcherProvider;
    public final CachedFactory reviewFlowProvider;
    public final CachedFactory ticketProvider;
    public final CachedFactory idProvider;
    public final CachedFactory signalProvider;
    public final CachedFactory launcherProvider;
    public final CachedFactory timeSourceProvider;
    public final CachedFactory tokenProvider;
    public final ManagerFactory sessionManager;
    public final CachedFactory authProvider;
    public final CachedFactory lockProvider;
    public final CachedFactory loggerProvider;
    public final CachedFactory retryProvider;
    public final CachedFactory dataProvider;
    public final CachedFactory serviceProvider;
    public final InstanceFactory hostProvider;
    public final IndexedProvider bridgeProvider;
    public final InstanceFactory tagProvider;
    public final SingleFactory tagHolder;
    public final ComponentProvider pipeline;
    public final InstanceFactory handlerProvider;
    public final InstanceFactory emptyProvider;
    public final RouterFactory routerProvider;
    public final UnaryFactory listenerProvider;
    public final FactoryProvider launchProvider;
    public final CachedFactory uiProvider;
    public final CachedFactory viewProvider;
    public final CachedFactory finalProvider;

    /**
     * Arguments feed providers by position, not by name: application feeds appContext,
     * application2 feeds applicationProvider, appConfig feeds networkProvider and loadingConfig
     * feeds serverProvider.
     */
    public AppComponents(LinkAuthEvent linkAuthEvent, Configuration appConfig, Configuration loadingConfig, String tag, Application application, n0_2 stateHandle, Application application2, Boolean flag, LinkAccount linkAccount) {
        this.settings = linkAuthEvent;
        this.lifecycleOwner = stateHandle;
        this.ownerProvider = InstanceFactory.of(stateHandle);
        // A null linkAccount falls back to the shared InstanceFactory.ABSENT rather than a new
        // wrapper, and that same ABSENT object later becomes emptyProvider.
        InstanceFactory absent = InstanceFactory.ABSENT;
        InstanceFactory accountFactory = linkAccount == null ? absent : new InstanceFactory(linkAccount);
        // Kind 1 selects the ProviderSwitch branch that creates an AccountStateHolder over the
        // n0_2 handle and then calls d on the handle with the account and the string
        // LINK_ACCOUNT_HOLDER_STATE.
        this.sessionProvider = Caching.cache(new ProviderSwitch(this.ownerProvider, accountFactory, 1));
        this.accountProvider = InstanceFactory.of(linkAuthEvent);
        this.applicationProvider = InstanceFactory.of(application2);
        this.networkProvider = InstanceFactory.of(appConfig);
        this.serverProvider = InstanceFactory.of(loadingConfig);
        this.appContext = InstanceFactory.of(application);
        this.clockProvider = Caching.cache(ProviderKeys.clockKey);
        this.storageProvider = Caching.cache(ProviderKeys.storageKey);
        // Statement order matters because each factory reads fields through this, and a field read
        // before its assignment is still null. Moving a line above a provider it receives would
        // therefore wire in a null input with no compile error.
        this.cacheStore = new CacheFactory(this.appContext, this.networkProvider, this.storageProvider, 0);
        this.packageProvider = Caching.cache(ProviderKeys.packageKey);
        this.httpProvider = Caching.cache(new UnaryFactory(this.packageProvider, 10));
        PairFactory dispatcherSource = new PairFactory(this.httpProvider, this.clockProvider, 3);
        // The dispatcher is built in two layers: a PairFactory over the HTTP and clock providers,
        // then IndexedProvider 8, then the cache. The review-flow, signal, token, logger and UI
        // providers all draw on this one cached dispatcher.
        this.dispatcherProvider = Caching.cache(new IndexedProvider(8, dispatcherSource));
        this.reviewFlowProvider = Caching.cache(new DependencyFactory(this.appContext, this.networkProvider, this.clockProvider, this.storageProvider, this.cacheStore, this.dispatcherProvider, this.httpProvider, 1));
        this.ticketProvider = Caching.cache(new PairFactory(this.httpProvider, this.clockProvider, 2));
        this.idProvider = Caching.cache(ProviderKeys.idKey);
        // Kind 0 selects the ProviderSwitch branch that reads appContext as a Context and
        // networkProvider as a Callback to build an AnalyticsEventFactory. It stays local because
        // only signalProvider consumes it.
        CachedFactory contextProvider = Caching.cache(new ProviderSwitch(this.appContext, this.networkProvider, 0));
        this.signalProvider = Caching.cache(new PairFactory(this.dispatcherProvider, contextProvider, 0));
        this.launcherProvider = Caching.cache(new CompositeFactory(this.applicationProvider, this.networkProvider, this.serverProvider, this.reviewFlowProvider, this.ticketProvider, this.clockProvider, this.idProvider, this.signalProvider));
        this.timeSourceProvider = Caching.cache(ProviderKeys.timeSourceKey);
        this.tokenProvider = Caching.cache(new ComponentProvider(this.dispatcherProvider, this.cacheStore, this.signalProvider, this.clockProvider, this.httpProvider, this.timeSourceProvider));
        // sessionManager is stored uncached. authProvider wraps it with Caching.cache, while
        // bridgeProvider below wraps the same raw factory in IndexedProvider 9.
        this.sessionManager = new ManagerFactory(this.sessionProvider, this.accountProvider, this.launcherProvider, this.tokenProvider, this.signalProvider, 2);
        this.authProvider = Caching.cache(this.sessionManager);
        BoundFactory lockSource = new BoundFactory(this.accountProvider, this.httpProvider, 2);
        this.lockProvider = Caching.cache(new IndexedProvider(7, lockSource));
        this.loggerProvider = Caching.cache(new DualFactory(this.appContext, this.dispatcherProvider, 11));
        this.retryProvider = Caching.cache(new UnaryFactory(this.accountProvider, 9));
        this.dataProvider = Caching.cache(new ValueFactory(this.applicationProvider, 14));
        UnaryFactory applicationSource = new UnaryFactory(this.applicationProvider, 11);
        this.serviceProvider = Caching.cache(new ManagerFactory(this.retryProvider, this.authProvider, this.dataProvider, this.signalProvider, applicationSource, 3));
        // Wraps this component itself so FlowFactory can receive it; the fields assigned below are
        // still null on it at this moment.
        this.hostProvider = InstanceFactory.of(this);
        this.bridgeProvider = new IndexedProvider(9, this.sessionManager);
        this.tagProvider = InstanceFactory.of(tag);
        this.tagHolder = new SingleFactory(this.tagProvider, 2);
        CachedFactory pipelineKeyProvider = Caching.cache(ProviderKeys.pipelineKey);
        this.pipeline = new ComponentProvider(this.reviewFlowProvider, this.signalProvider, this.tagHolder, pipelineKeyProvider, this.networkProvider, this.serverProvider);
        IndexedLambda handlerSource = new IndexedLambda(8, this.packageProvider, this.storageProvider);
        // The StateHolder is built eagerly around a lambda over the package and storage providers,
        // and handlerProvider wraps that single instance.
        this.handlerProvider = InstanceFactory.of(new StateHolder(handlerSource));
        this.emptyProvider = absent;
        CachedFactory contextValueProvider = Caching.cache(new ValueFactory(this.appContext, 15));
        this.routerProvider = new RouterFactory(this.pipeline, this.handlerProvider, this.emptyProvider, contextValueProvider);
        this.listenerProvider = new UnaryFactory(this.authProvider, 14);
        int defaultSize = SetFactory.defaultSize;
        // The three providers bridgeProvider, routerProvider and listenerProvider are added in
        // that order to a SetFactory with an empty second list. The result is wrapped in
        // IndexedProvider 14 and handed to FactoryProvider along with the owner and signal
        // providers.
        List list = new ArrayList<>(3);
        List emptyList = Collections.EMPTY_LIST;
        list.add(this.bridgeProvider);
        list.add(this.routerProvider);
        list.add(this.listenerProvider);
        SetFactory setFactory = new SetFactory(list, emptyList);
        IndexedProvider setSource = new IndexedProvider(14, setFactory);
        this.launchProvider = new FactoryProvider((Factory) setSource, (Provider) this.ownerProvider, this.signalProvider, 9);
        CachedFactory uiKeyProvider = Caching.cache(ProviderKeys.uiKey);
        ValueFactory tagSource = new ValueFactory(this.tagProvider, 16);
        UnaryFactory contextSource = new UnaryFactory(this.appContext, 13);
        // uiProvider and viewProvider share the clock and dispatcher-derived inputs. uiProvider
        // adds the cache store, time source, tag and context, while viewProvider gathers the
        // retry, service, data, auth, account and signal providers.
        this.uiProvider = Caching.cache(new DependencyFactory(uiKeyProvider, this.dispatcherProvider, this.cacheStore, this.timeSourceProvider, tagSource, this.clockProvider, contextSource));
        this.viewProvider = Caching.cache(new DependencyFactory(this.retryProvider, this.serviceProvider, this.dataProvider, this.authProvider, this.accountProvider, this.signalProvider, this.clockProvider, 0));
        // finalProvider has to be assembled last because it consumes hostProvider, launchProvider,
        // uiProvider and viewProvider, and flag reaches it only through this local wrapper.
        InstanceFactory flagProvider = InstanceFactory.of(flag);
        this.finalProvider = Caching.cache(new FlowFactory(this.hostProvider, this.launchProvider, this.authProvider, this.sessionProvider, this.uiProvider, this.accountProvider, this.viewProvider, this.ownerProvider, flagProvider));
    }
}
