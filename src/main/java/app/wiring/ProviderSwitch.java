/*
 * A single Factory class builds four unrelated objects, and the kind fixed at construction picks
 * which branch of get() runs. That branch casts the two wrapped instances to the types it needs
 * and builds its result on every call, or returns null in one case. The wrapped instances must
 * match those casts, or get() throws ClassCastException.
 */
package app.wiring;

import app.functions.AppLoggerHolder;

import suppliers.IndexedSupplier;

import app.camera.DependencyProvider;
import app.camera.settings.FlagValueProvider;

import app.intercom.ui.Selector;

import holders.AccountStateHolder;

import app.addresselement.ElementConfig;
import app.addresselement.ElementOptions;

import app.checkout.ContextCall;

import app.paymentsheet.embedded.IndexedCall;

import link.account.LinkAccount;

import analytics.AnalyticsEventFactory;
import analytics.ApiRequest;
import analytics.RequestClient;

import cache.CacheStore;

import callbacks.Callback;

import calls.KeyedCall;

import collections.EmptySet;

import dispatch.Dispatcher;
import dispatch.IoDispatcher;

import factories.ServiceBundle;

import launch.SessionLauncher;

import logging.Logger;
import logging.Loggers;

import results.Failure;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.n0_2;

import di.Factory;
import di.InstanceFactory;

import app.ui2.ObjectHolder;

public final class ProviderSwitch implements Factory {
    /**
     * The instance fields of firstArg and secondArg are read only when get() runs, not at
     * construction.
     */
    public final int kind;
    public final InstanceFactory firstArg;
    public final InstanceFactory secondArg;

    /**
     * Fixes kind to 2, the branch that treats firstArg as a Context and secondArg as an
     * ElementConfig.
     */
    public ProviderSwitch(FlagValueProvider flagValueProvider, InstanceFactory firstArg, InstanceFactory secondArg) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // di.Factory
    public final Object get() {
        Object packageInfo;
        InstanceFactory second = this.secondArg;
        InstanceFactory first = this.firstArg;
        int i = this.kind;
        switch (i) {
            // Kind 0 gathers package data for an AnalyticsEventFactory, with secondArg as the
            // Callback behind an IndexedSupplier.
            case 0:
                Context context = (Context) first.instance;
                Callback callback = (Callback) second.instance;
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                // packageName is never null when passed on, because a null name is replaced here.
                if (packageName == null) {
                    packageName = "";
                }
                // Any Throwable from the lookup is captured as a Failure and then turned into a
                // null PackageInfo. For example, an unknown package still yields an
                // AnalyticsEventFactory, with info null.
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable th) {
                    packageInfo = new Failure(th);
                }
                PackageInfo info = null;
                if (!(packageInfo instanceof Failure)) {
                    info = (PackageInfo) packageInfo;
                }
                IndexedSupplier supplier = new IndexedSupplier(2, callback);
                ObjectHolder holder = new ObjectHolder(context);
                IndexedCall call = new IndexedCall(6, holder);
                return new AnalyticsEventFactory(packageManager, info, packageName, supplier, call);
            // Kind 1 creates the holder over the handle, then calls d on the handle with the
            // account and a fixed key, and returns the holder rather than the account.
            case 1:
                n0_2 stateHandle = (n0_2) first.instance;
                LinkAccount linkAccount = (LinkAccount) second.instance;
                AccountStateHolder accountStateHolder = new AccountStateHolder(stateHandle);
                stateHandle.d(linkAccount, "LINK_ACCOUNT_HOLDER_STATE");
                return accountStateHolder;
            // Kind 2 returns null unless the ElementConfig has options with a non-null identifier.
            // Otherwise it builds a new request client, cache store and service bundle on every
            // call and passes them, with the identifier, to SessionLauncher.create.
            case 2:
                Context context2 = (Context) first.instance;
                ElementOptions options = ((ElementConfig) second.instance).options;
                if (options != null) {
                    String identifier = options.identifier;
                    if (identifier != null) {
                        EmptySet emptySet = EmptySet.INSTANCE;
                        Context applicationContext = context2.getApplicationContext();
                        Logger logger = Loggers.DEFAULT;
                        Dispatcher dispatcher = AppLoggerHolder.dispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        RequestClient requestClient = new RequestClient(logger, ioDispatcher);
                        CacheStore cacheStore = new CacheStore(applicationContext, new DependencyProvider(applicationContext, 1), emptySet);
                        ServiceBundle serviceBundle = new ServiceBundle(requestClient, cacheStore);
                        return SessionLauncher.create(context2, new Selector(0), new ContextCall(8, context2), new KeyedCall(5, context2, identifier), serviceBundle);
                    }
                }
                return null;
            // Any kind other than 0, 1 or 2, for example 3, builds an ApiRequest from two
            // callbacks.
            default:
                Callback firstCallback = (Callback) first.instance;
                Callback secondCallback = (Callback) second.instance;
                return new ApiRequest(firstCallback, secondCallback);
        }
    }

    /**
     * kind is stored as given with no range check, so an unknown kind falls through to the default
     * branch.
     */
    public ProviderSwitch(InstanceFactory firstArg, InstanceFactory secondArg, int i) {
        this.kind = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
