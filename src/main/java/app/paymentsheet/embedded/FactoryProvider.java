/*
 * Builds one object per get() call, chosen by an int id fixed at construction, from three injected
 * sources. There are thirteen branches, and each creates a new object. Each branch casts
 * firstProvider, secondProvider and thirdProvider to the types it expects and either calls get()
 * on them or reads a held value, so the sources must be wired to match the id. Branch 0 assembles
 * the SheetDependencies that SwitchSupplier later reads. Branch 1 chooses between a single-method
 * action screen and the edit screen from the live customer state. Any throwable raised while
 * building is rethrown unchanged.
 */
package app.paymentsheet.embedded;

import app.checkout.SavedConfigProvider;
import app.checkout.PaymentActionAdapter;
import app.checkout.CheckoutComponent;
import app.checkout.PaymentActionProvider;

import kotlinx.coroutines.CoroutineScope;
import app.functions.AppLoggerHolder;

import app.flow.ActionScreen;
import app.flow.EditScreen;
import app.flow.EmbeddedSheetState;
import app.flow.PaymentScopeHolder;
import app.flow.PaymentStatusSink;
import app.flow.SheetDependenciesRef;
import app.flow.SheetScreen;
import app.flow.ToggleAction;

import app.conversation.ui.MultiActionLambda;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.payment.intent.IntentSource;
import app.payment.intent.IntentConfig;
import app.payment.intent.NextActionHandler;

import app.messaging.DialogObserver;
import app.messaging.ChatViewModel;
import app.messaging.MessageReceiver;
import app.messaging.ChatSource;
import app.messaging.ChatStore;
import app.messaging.ServiceProvider;

import app.messages.MessageSource;

import app.activity.HostActivity;

import app.core.LazyCompanion;

import app.embedded.EmbeddedConfig;
import app.embedded.LinkHandler;

import app.events.EventPipeline;

import app.flow4.DisplayableMethod;
import app.flow4.PaymentMethodMapper;
import app.flow4.PaymentSheetController;
import app.flow4.SheetRegistry;

import app.delegate.SheetDelegate;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.link.LinkActivityContract;

import app.interactor.MethodInteractor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.savedmethods.CardBrandInfo;
import app.savedmethods.CheckoutState;

import app.analytics.AnalyticsEventFactory;
import app.analytics.AnalyticsTracker;

import app.connection.ConnectionConfig;
import app.connection.ConnectionManager;

import app.requests.ApiRequestExecutor;

import app.collections.ListUtils;
import app.config.AppConfig;
import app.config2.ConfigValueSupplierFactory;
import app.context.WorkContext;
import app.customer.CustomerState;
import analytics.events.DispatcherProvider;
import app.eligibility.Eligible;
import app.inject.Supplier;
import app.inject.SupplierFactory;
import app.inject.ValueHolder;
import app.launch.LaunchArgs;
import app.modules.FeatureModule;
import app.observe.ObservableValue;
import app.payments.session.PaymentSessionState;
import app.provide.InstanceSource;
import app.reporting.StatusReporter;
import app.continuations.RouteActionFunction;
import app.scheduling.DefaultDispatcher;
import app.scheduling.IoDispatcher;
import app.session.SessionEntry;
import app.session.SessionFactory;
import app.text.DisplayText;
import app.threeds.ThreeDsSdkSetup;
import app.tracking.AnalyticsSender;
import app.ui.payment.DataSource;
import app.ui.payment.DataSourceProvider;
import app.values.ValueRepository;

import payment.PaymentScreenParams;

public final class FactoryProvider implements SupplierFactory {
    /**
     * Selects the branch of get(). Ids 0 to 11 have their own branch, and any other value,
     * negatives included, falls through to the default.
     */
    public final int id;
    /**
     * The three sources have no fixed meaning of their own. Each branch decides what type to cast
     * each one to and whether to call get() on it or read a ValueHolder's value.
     */
    public final Supplier firstProvider;
    /**
     * Branch 11 uses secondProvider directly as a MapBackingStore instead of calling get() on it.
     */
    public final Supplier secondProvider;
    public final InstanceSource thirdProvider;

    /**
     * Argument order differs from field order: source becomes thirdProvider, while supplier and
     * supplier2 fill firstProvider and secondProvider.
     */
    public FactoryProvider(InstanceSource source, Supplier supplier, Supplier supplier2, int id) {
        this.id = id;
        this.thirdProvider = source;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
    }

    /**
     * Every call constructs a new instance, so nothing is cached between calls. The providers are
     * read into locals as InstanceSource, and each branch narrows them with casts. Wiring that
     * doesn't match the id throws ClassCastException inside the try, and sneakyThrow rethrows it.
     */
    @Override
    public final Object get() {
        try {
            InstanceSource third = thirdProvider;
            InstanceSource second = secondProvider;
            InstanceSource first = firstProvider;
            switch (id) {
                case 0:
                    {
                        // The SheetDependencies built here bundle the config, the selection store
                        // and the delegate. SwitchSupplier branch 0 later reads the current
                        // selection through selectionState.
                        EmbeddedConfig config = (EmbeddedConfig) first.get();
                        EmbeddedSelectionStore selectionStore = (EmbeddedSelectionStore) second.get();
                        SheetDelegate sheetDelegate = (SheetDelegate) ((DependencyProvider) third).get();
                        return new SheetDependencies(config, selectionStore, sheetDelegate);
                    }
                case 1:
                    {
                        // Builds the sheet's status sink. The screen it wraps depends on the saved
                        // methods in the customer state at the moment get() runs.
                        EmbeddedSheetState sheetState = (EmbeddedSheetState) ((SheetDependenciesRef) third).get();
                        CoroutineScope scope = (CoroutineScope) first.get();
                        StatusReporter reporter = (StatusReporter) second.get();
                        // Reads the current value once from the backing MutableStateFlow, so later
                        // changes to the customer state don't alter the screen chosen here.
                        CustomerState value = (CustomerState) ((MutableStateFlow) sheetState.customerStateHolder.state.source).getValue();
                        DisplayText label = null;
                        List paymentMethods;
                        // A null customer state leaves the list null, which sends control to the
                        // edit-screen branch below.
                        if (value != null) {
                            paymentMethods = value.paymentMethods;
                        } else {
                            paymentMethods = null;
                        }
                        SheetScreen screen;
                        // A single saved method gets its own action screen, otherwise the edit screen is shown
                        if (paymentMethods != null && paymentMethods.size() == 1) {
                            // ListUtils.single is reached only with exactly one element. Example:
                            // one saved card gives an ActionScreen, while no state, zero cards or
                            // two cards give an EditScreen.
                            CheckoutState checkoutState = (CheckoutState) ListUtils.single(paymentMethods);
                            CardBrandInfo cardBrandInfo = checkoutState.cardBrandInfo;
                            PaymentSessionState paymentSessionState = sheetState.sessionState;
                            // The label is looked up in the session by the card brand code. A
                            // missing brand, code or session entry leaves label null.
                            if (cardBrandInfo != null) {
                                String code = cardBrandInfo.code;
                                if (code != null) {
                                    SessionEntry sessionEntry = paymentSessionState.findEntry(code);
                                    if (sessionEntry != null) {
                                        label = sessionEntry.label;
                                    }
                                }
                            }
                            // A null label falls back to an empty lazy text. The boolean tells the
                            // mapper whether the session mode is Eligible.
                            DisplayableMethod displayableMethod = PaymentMethodMapper.map(label == null ? LazyCompanion.of("") : label, checkoutState, paymentSessionState.sessionMode instanceof Eligible, 8);
                            MethodInteractor interactor = sheetState.interactorFactory.create(displayableMethod);
                            screen = new ActionScreen(interactor);
                        } else {
                            // For zero or several methods, gathers the edit scope's method list,
                            // selection flow, editing state and controller callbacks into the
                            // screen parameters.
                            PaymentScopeHolder paymentScopeHolder = (PaymentScopeHolder) sheetState.editScope;
                            ObservableValue methods = paymentScopeHolder.config.paymentMethods;
                            StateFlow selection = paymentScopeHolder.selectionHolder.selection;
                            PaymentSheetController controller = paymentScopeHolder.controller;
                            MutableStateFlow editingState = controller.editingState;
                            PaymentSheetController toggleTarget = paymentScopeHolder.controller;
                            // toggleEditing and updatePaymentMethod are wrapped as function
                            // objects that name those controller methods and are bound to the
                            // scope's controller.
                            RouteActionFunction toggleEditing = new RouteActionFunction(0, toggleTarget, PaymentSheetController.class, "toggleEditing", "toggleEditing()V", 0, 11);
                            SheetRegistry sheetRegistry = toggleTarget.registry;
                            // The two ToggleAction values share the scope holder and differ only
                            // in their index, 0 and 1.
                            ToggleAction firstAction = new ToggleAction(paymentScopeHolder, 0);
                            PaymentSheetController updateTarget;
                            PaymentSheetController editTarget = updateTarget = paymentScopeHolder.controller;
                            PaymentActionAdapter updatePaymentMethod = new PaymentActionAdapter(1, updateTarget, PaymentSheetController.class, "updatePaymentMethod",
                                    "updatePaymentMethod(Lcom/stripe/android/paymentsheet/DisplayableSavedPaymentMethod;)V",
                                    0, 5);
                            ToggleAction secondAction = new ToggleAction(paymentScopeHolder, 1);
                            ObservableValue canEdit = editTarget.canEdit;
                            PaymentSessionState paymentSessionState = paymentScopeHolder.sessionState;
                            ObservableValue canRemove = controller.canRemove;
                            // Argument order must match the PaymentScreenParams constructor.
                            // Several arguments share a type (methods, canRemove and canEdit are
                            // all ObservableValue), so a swap would still compile but pass the
                            // wrong state.
                            PaymentScreenParams params = new PaymentScreenParams(methods, paymentSessionState, selection, editingState, canRemove, toggleEditing, sheetRegistry, firstAction, updatePaymentMethod, secondAction, canEdit);
                            screen = new EditScreen(params);
                        }
                        // Both screen kinds end up in the same kind of PaymentStatusSink, together
                        // with the scope and the reporter.
                        return new PaymentStatusSink(scope, screen, reporter);
                    }
                case 2:
                    {
                        // The Context is read directly from third's ValueHolder value rather than
                        // fetched through get().
                        IntentSource intentSource = (IntentSource) first.get();
                        IntentConfig intentConfig = (IntentConfig) second.get();
                        Context context = (Context) ((ValueHolder) third).value;
                        return new NextActionHandler(intentSource, intentConfig, context);
                    }
                case 3:
                    {
                        // Access styles are mixed here: the activity comes from second's held
                        // value, while the view model and the message source are fetched.
                        HostActivity activity = (HostActivity) ((ValueHolder) second).value;
                        ChatViewModel chatViewModel = (ChatViewModel) ((ServiceProvider) third).get();
                        MessageSource messageSource = (MessageSource) first.get();
                        return new DialogObserver(activity, chatViewModel, messageSource);
                    }
                case 4:
                    {
                        // thirdProvider must be a ServiceProvider for this cast to hold. The
                        // handler and the chat store are fetched through get().
                        ChatSource chatSource = (ChatSource) ((ServiceProvider) third).get();
                        Handler handler = (Handler) first.get();
                        ChatStore chatStore = (ChatStore) second.get();
                        return new MessageReceiver(chatSource, handler, chatStore);
                    }
                case 5:
                    {
                        // MultiActionLambda takes dataSource before appConfig, the reverse of the
                        // order they are fetched in, and thirdProvider must be a SupplierFactory.
                        Context context = (Context) first.get();
                        AppConfig appConfig = (AppConfig) second.get();
                        DataSource dataSource = (DataSource) ((SupplierFactory) third).get();
                        return new MultiActionLambda(context, dataSource, appConfig, 6);
                    }
                case 6:
                    {
                        Context context = (Context) ((ValueHolder) second).value;
                        // The boolean is unboxed from third's held value. A null there throws
                        // NullPointerException, which the catch below rethrows.
                        boolean booleanValue = (Boolean) ((ValueHolder) third).value;
                        WorkContext workContext = (WorkContext) first.get();
                        return new ThreeDsSdkSetup(context, booleanValue, workContext);
                    }
                case 7:
                    {
                        CheckoutComponent checkoutComponent = (CheckoutComponent) first.get();
                        LinkActivityContract contract = (LinkActivityContract) ((DependencyProvider) third).get();
                        EventPipeline eventPipeline = (EventPipeline) second.get();
                        return new LinkHandler(checkoutComponent, contract, eventPipeline);
                    }
                case 8:
                    {
                        // secondProvider must be a DataSourceProvider and thirdProvider a
                        // DependencyProvider for these casts to hold.
                        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((DataSourceProvider) second).get();
                        AnalyticsEventFactory eventFactory = (AnalyticsEventFactory) ((DependencyProvider) third).get();
                        WorkContext workContext = (WorkContext) first.get();
                        return new AnalyticsSender(analyticsTracker, eventFactory, workContext);
                    }
                case 9:
                    {
                        ConnectionConfig connectionConfig = (ConnectionConfig) ((SavedConfigProvider) second).get();
                        // The SavedStateHandle comes from third's held value, so the connection
                        // manager receives that same handle object.
                        SavedStateHandle savedStateHandle = (SavedStateHandle) ((ValueHolder) third).value;
                        DataSource dataSource = (DataSource) first.get();
                        return new ConnectionManager(connectionConfig, savedStateHandle, dataSource);
                    }
                case 10:
                    {
                        // secondProvider must itself be a FactoryProvider whose get() yields a
                        // Function1. The executor also gets a new SessionFactory, the
                        // dispatcher-provided data source and the IO dispatcher.
                        Function0 valueSupplier = (Function0) ((ConfigValueSupplierFactory) first).get();
                        Function1 function = (Function1) ((FactoryProvider) second).get();
                        SessionFactory sessionFactory = new SessionFactory(0);
                        DataSource dataSource = (DataSource) ((DispatcherProvider) third).get();
                        DefaultDispatcher defaultDispatcher = AppLoggerHolder.defaultDispatcher;
                        IoDispatcher io = IoDispatcher.IO;
                        IoDispatcher ioDispatcher = IoDispatcher.IO;
                        return new ApiRequestExecutor(valueSupplier, function, sessionFactory, dataSource, ioDispatcher);
                    }
                case 11:
                    {
                        // The key comes from first's held value. secondProvider is passed on as
                        // the backing store itself, so it must be a MapBackingStore instance, not
                        // a supplier of one.
                        String key = (String) ((ValueHolder) first).value;
                        DataSource dataSource = (DataSource) ((DataSourceProvider) third).get();
                        MapBackingStore backingStore = (MapBackingStore) second;
                        return new ValueRepository(key, backingStore, dataSource, 0);
                    }
                default:
                    {
                        // Like branch 11, the default builds a ValueRepository, but with a
                        // different argument shape and a trailing 2 instead of 0.
                        EventPipeline eventPipeline = (EventPipeline) first.get();
                        EmbeddedConfig config = (EmbeddedConfig) second.get();
                        // The launch arguments come from the current session of the checkout
                        // component that third provides.
                        LaunchArgs launchArgs = ((CheckoutComponent) ((PaymentActionProvider) third).get()).session().launchArgs();
                        return new ValueRepository(config, launchArgs, eventPipeline, 2);
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked ones included, without wrapping, so callers
            // see the exact exception raised during construction.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Here factory fills secondProvider and supplier fills firstProvider. Callers must follow this
     * parameter order, not the field order, to match a branch's expectations.
     */
    public FactoryProvider(SupplierFactory factory, InstanceSource source, Supplier supplier, int id) {
        this.id = id;
        this.secondProvider = factory;
        this.thirdProvider = source;
        this.firstProvider = supplier;
    }

    /**
     * Positional variant: the three suppliers map in order onto first, second and third, and the
     * caller chooses the id.
     */
    public FactoryProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, int id) {
        this.id = id;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
        this.thirdProvider = supplier3;
    }

    /**
     * Fixes id 7, so get() always builds a LinkHandler. The parameters are ordered first, third,
     * second, and third must be a DependencyProvider.
     */
    public FactoryProvider(Supplier first, DependencyProvider third, Supplier second) {
        this.id = 7;
        this.firstProvider = first;
        this.thirdProvider = third;
        this.secondProvider = second;
    }

    /**
     * Fixes id 5, so get() always builds a MultiActionLambda from these sources.
     */
    public FactoryProvider(FeatureModule module, Supplier first, Supplier second, SupplierFactory third) {
        this.id = 5;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without a throws clause. The declared
     * RuntimeException is never returned; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
