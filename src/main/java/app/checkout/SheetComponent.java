/*
 * Builds the per-sheet dependency graph from one of three host components (checkout, flow or
 * embedded), with each constructor recording which one in variant. All three constructors wire the
 * same chain. A session provider feeds the FileListViewModel interactor, and a ComponentProvider
 * for EventLogger serves as the repository. Both feed the presenter, and the presenter, event
 * source and handler then feed the bindings and the coordinator. Later providers take earlier
 * fields as inputs, so the assignments must keep their order. get() resolves the presenter as the
 * SheetController.
 */
package app.checkout;

import app.dependencies.DependencyFactory;
import app.di.DoubleCheck;
import app.di.InstanceFactory;
import app.di.Provider;
import app.embedded.EmbeddedFactory;
import app.embedded.EmbeddedInstanceProvider;
import app.embedded.EmbeddedModule;
import app.embedded.EmbeddedModuleProvider;
import app.holder.LauncherHolder;
import app.host.CheckoutHostComponent;
import app.host.EmbeddedHostComponent;
import app.host.FlowHostComponent;
import app.host.HostFactory;
import app.launch.PaySheetLauncherFactory;
import app.link.LinkAuthEvent;
import app.result.SheetController;
import app.session.SessionFactory;
import app.sheet.SheetBindingFactory;
import app.sheet.SheetFactory;
import app.telemetry.EventBuilderFactory;

public final class SheetComponent {
    /**
     * 0 for a checkout host, 1 for a flow host, 2 for an embedded host. get() returns the
     * presenter in every case, so the value never changes its result.
     */
    public final int variant;
    public final LinkAuthEvent args;
    /**
     * The args wrapped as an InstanceFactory, so the presenter, event source, coordinator and
     * launcher factories can take them as a provider input.
     */
    public final InstanceFactory argsInstance;
    public final Provider interactor;
    public final Provider repository;
    public final Provider presenterProvider;
    public final Provider eventSource;
    public final Provider handler;
    public final Provider coordinator;
    public final InstanceFactory holder;

    /**
     * Checkout host. Unlike the other two constructors, the work context and request settings come
     * from EmbeddedModule's static providers instead of the host.
     */
    public SheetComponent(CheckoutHostComponent host, LinkAuthEvent args) {
        this.variant = 0;
        this.args = args;
        this.argsInstance = InstanceFactory.create(args);
        Provider configProvider = host.paymentConfigProvider;
        EmbeddedModuleProvider workContext = EmbeddedModule.workContext;
        // Built from the host's payment config and the work context, and used only as an input to
        // the interactor below.
        Provider argsProvider = DoubleCheck.provider(new SessionFactory(configProvider, workContext, 1));
        InstanceFactory appInstance = host.applicationInstance;
        EmbeddedInstanceProvider selectionBinding = host.selectionBinding;
        EmbeddedInstanceProvider launcherBinding = host.launcherBinding;
        DependencyFactory deper = host.eventsBinding;
        Provider savedState = host.savedStateProvider;
        SessionFactory interactorSessionStore = host.sessionStoreProvider;
        // Assigned before the presenter, which takes this.interactor as an input, so this order
        // must stay.
        this.interactor = DoubleCheck.provider(new FileListViewModel(appInstance, selectionBinding, launcherBinding, deper, argsProvider, workContext, savedState, interactorSessionStore));
        SessionFactory trackerProvider = host.analyticsTrackerProvider;
        EventBuilderFactory eventBuilder = host.eventBuilderProvider;
        SessionFactory repositorySessionStore = host.sessionStoreProvider;
        Provider repositoryConfigProvider = host.paymentConfigProvider;
        EmbeddedModuleProvider requestSettings = EmbeddedModule.requestSettings;
        // The arguments line up with the inputs of ComponentProvider's EventLogger branch:
        // tracker, event builder, session store, work context, payment config and request
        // settings.
        this.repository = DoubleCheck.provider(new ComponentProvider(trackerProvider, eventBuilder, repositorySessionStore, workContext, repositoryConfigProvider, requestSettings));
        Provider stateSource = host.stateSourceProvider;
        SessionFactory presenterSessionStore = host.sessionStoreProvider;
        // Takes the args, the interactor and the repository, so it must come after both. The
        // bindings, coordinator and launcher factory all reuse this one provider.
        this.presenterProvider = DoubleCheck.provider(new SheetBindingFactory(stateSource, this.argsInstance, this.interactor, this.repository, presenterSessionStore, 2));
        // Depends only on the args.
        this.eventSource = DoubleCheck.provider(new SheetFactory(this.argsInstance, 9));
        InstanceFactory handlerInstance = host.applicationInstance;
        // Depends only on the application instance.
        this.handler = DoubleCheck.provider(new EmbeddedFactory(handlerInstance, 13));
        InstanceFactory bindingInstance = host.applicationInstance;
        // Left unwrapped and passed straight into the bindings provider.
        SheetFactory sheetFactory = new SheetFactory(bindingInstance, 11);
        SessionFactory bindingSessionStore = host.sessionStoreProvider;
        // The bindings stay a local, and their only consumer here is the coordinator.
        Provider bindings = DoubleCheck.provider(new SheetBindingFactory(this.eventSource, this.presenterProvider, this.handler, bindingSessionStore, sheetFactory, 3));
        SessionFactory coordinatorSessionStore = host.sessionStoreProvider;
        // Combines the event source, bindings, handler, presenter, args, session store and work
        // context, so it must follow every field it reads.
        this.coordinator = DoubleCheck.provider(new DependencyFactory(this.eventSource, bindings, this.handler, this.presenterProvider, this.argsInstance, coordinatorSessionStore, workContext, 0));
        Provider launcherConfigProvider = host.paymentConfigProvider;
        // The launcher factory shares the presenter and repository providers with the rest of the
        // graph.
        PaySheetLauncherFactory delegatef = new PaySheetLauncherFactory(this.argsInstance, this.presenterProvider, this.repository, launcherConfigProvider, 7);
        // Stored as an InstanceFactory, so consumers read this one LauncherHolder through it.
        this.holder = InstanceFactory.create(new LauncherHolder(delegatef));
    }

    /**
     * All three branches do the same thing: resolve the presenter provider and cast it to
     * SheetController, which throws ClassCastException if the provider yields another type.
     */
    public final SheetController get() {
        switch(this.variant) {
            case 1:
                return (SheetController)this.presenterProvider.get();
            case 2:
                return (SheetController)this.presenterProvider.get();
            default: {
                return (SheetController)this.presenterProvider.get();
            }
        }
    }

    /**
     * Flow host. The wiring matches the checkout constructor, except that the work context and
     * request settings come from the host's own providers.
     */
    public SheetComponent(FlowHostComponent host, LinkAuthEvent args) {
        this.variant = 1;
        this.args = args;
        this.argsInstance = InstanceFactory.create(args);
        Provider configProvider = host.paymentConfigProvider;
        // The host's work context is read here and read again for the interactor, repository and
        // coordinator.
        Provider workContext = host.workContextProvider;
        Provider argsProvider = DoubleCheck.provider(new SessionFactory(configProvider, workContext, 1));
        InstanceFactory appInstance = host.applicationInstance;
        HostFactory selectionBinding = host.selectionBinding;
        HostFactory launcherBinding = host.launcherBinding;
        DependencyFactory deper = host.eventsBinding;
        Provider interactorWorkContext = host.workContextProvider;
        Provider savedState = host.savedStateProvider;
        SessionFactory interactorSessionStore = host.sessionStoreProvider;
        this.interactor = DoubleCheck.provider(new FileListViewModel(appInstance, selectionBinding, launcherBinding, deper, argsProvider, interactorWorkContext, savedState, interactorSessionStore));
        SessionFactory trackerProvider = host.analyticsTrackerProvider;
        EventBuilderFactory eventBuilder = host.eventBuilderProvider;
        SessionFactory repositorySessionStore = host.sessionStoreProvider;
        Provider repositoryWorkContext = host.workContextProvider;
        Provider repositoryConfigProvider = host.paymentConfigProvider;
        Provider requestSettings = host.requestSettingsProvider;
        // The same EventLogger branch of ComponentProvider as in the checkout constructor, fed
        // with the host's work context and request settings.
        this.repository = DoubleCheck.provider(new ComponentProvider(trackerProvider, eventBuilder, repositorySessionStore, repositoryWorkContext, repositoryConfigProvider, requestSettings));
        Provider stateSource = host.stateSourceProvider;
        SessionFactory presenterSessionStore = host.sessionStoreProvider;
        // Same ordering rule as in the checkout constructor: the interactor and repository must
        // already be assigned.
        this.presenterProvider = DoubleCheck.provider(new SheetBindingFactory(stateSource, this.argsInstance, this.interactor, this.repository, presenterSessionStore, 2));
        this.eventSource = DoubleCheck.provider(new SheetFactory(this.argsInstance, 9));
        InstanceFactory handlerInstance = host.applicationInstance;
        this.handler = DoubleCheck.provider(new EmbeddedFactory(handlerInstance, 13));
        InstanceFactory bindingInstance = host.applicationInstance;
        SheetFactory sheetFactory = new SheetFactory(bindingInstance, 11);
        SessionFactory bindingSessionStore = host.sessionStoreProvider;
        Provider bindings = DoubleCheck.provider(new SheetBindingFactory(this.eventSource, this.presenterProvider, this.handler, bindingSessionStore, sheetFactory, 3));
        SessionFactory coordinatorSessionStore = host.sessionStoreProvider;
        Provider coordinatorWorkContext = host.workContextProvider;
        // Reads eventSource, handler and presenterProvider, all assigned above.
        this.coordinator = DoubleCheck.provider(new DependencyFactory(this.eventSource, bindings, this.handler, this.presenterProvider, this.argsInstance, coordinatorSessionStore, coordinatorWorkContext, 0));
        Provider launcherConfigProvider = host.paymentConfigProvider;
        PaySheetLauncherFactory delegatef = new PaySheetLauncherFactory(this.argsInstance, this.presenterProvider, this.repository, launcherConfigProvider, 7);
        this.holder = InstanceFactory.create(new LauncherHolder(delegatef));
    }

    /**
     * Embedded host. The wiring is identical to the flow host constructor and reads the same-named
     * providers from an EmbeddedHostComponent.
     */
    public SheetComponent(EmbeddedHostComponent host, LinkAuthEvent args) {
        this.variant = 2;
        this.args = args;
        this.argsInstance = InstanceFactory.create(args);
        Provider configProvider = host.paymentConfigProvider;
        Provider workContext = host.workContextProvider;
        Provider argsProvider = DoubleCheck.provider(new SessionFactory(configProvider, workContext, 1));
        InstanceFactory appInstance = host.applicationInstance;
        HostFactory selectionBinding = host.selectionBinding;
        HostFactory launcherBinding = host.launcherBinding;
        DependencyFactory deper = host.eventsBinding;
        Provider interactorWorkContext = host.workContextProvider;
        Provider savedState = host.savedStateProvider;
        SessionFactory interactorSessionStore = host.sessionStoreProvider;
        this.interactor = DoubleCheck.provider(new FileListViewModel(appInstance, selectionBinding, launcherBinding, deper, argsProvider, interactorWorkContext, savedState, interactorSessionStore));
        SessionFactory trackerProvider = host.analyticsTrackerProvider;
        EventBuilderFactory eventBuilder = host.eventBuilderProvider;
        SessionFactory repositorySessionStore = host.sessionStoreProvider;
        Provider repositoryWorkContext = host.workContextProvider;
        Provider repositoryConfigProvider = host.paymentConfigProvider;
        Provider requestSettings = host.requestSettingsProvider;
        // As in the flow constructor, the repository takes the host's work context and request
        // settings rather than the static module ones.
        this.repository = DoubleCheck.provider(new ComponentProvider(trackerProvider, eventBuilder, repositorySessionStore, repositoryWorkContext, repositoryConfigProvider, requestSettings));
        Provider stateSource = host.stateSourceProvider;
        SessionFactory presenterSessionStore = host.sessionStoreProvider;
        this.presenterProvider = DoubleCheck.provider(new SheetBindingFactory(stateSource, this.argsInstance, this.interactor, this.repository, presenterSessionStore, 2));
        this.eventSource = DoubleCheck.provider(new SheetFactory(this.argsInstance, 9));
        InstanceFactory handlerInstance = host.applicationInstance;
        this.handler = DoubleCheck.provider(new EmbeddedFactory(handlerInstance, 13));
        InstanceFactory bindingInstance = host.applicationInstance;
        SheetFactory sheetFactory = new SheetFactory(bindingInstance, 11);
        SessionFactory bindingSessionStore = host.sessionStoreProvider;
        Provider bindings = DoubleCheck.provider(new SheetBindingFactory(this.eventSource, this.presenterProvider, this.handler, bindingSessionStore, sheetFactory, 3));
        SessionFactory coordinatorSessionStore = host.sessionStoreProvider;
        Provider coordinatorWorkContext = host.workContextProvider;
        // Built after every provider it reads, like the coordinator in the other two constructors.
        this.coordinator = DoubleCheck.provider(new DependencyFactory(this.eventSource, bindings, this.handler, this.presenterProvider, this.argsInstance, coordinatorSessionStore, coordinatorWorkContext, 0));
        Provider launcherConfigProvider = host.paymentConfigProvider;
        PaySheetLauncherFactory delegatef = new PaySheetLauncherFactory(this.argsInstance, this.presenterProvider, this.repository, launcherConfigProvider, 7);
        this.holder = InstanceFactory.create(new LauncherHolder(delegatef));
    }
}
