/*
 * Packs one of many small screen actions into a single no-argument callback. kind picks a branch
 * of the switch in invoke, and the three Object slots target, state and action hold whatever that
 * branch needs, cast on use. Branches cover questionnaire saving, reaction-test timing, rental
 * date reporting, address completion with analytics, ride ending, photo upload, map and navigation
 * effects, payment method selection and wallet defaults. Most branches return Unit, while kinds 4,
 * 9 and 13 return a computed value. Any Throwable raised inside a branch leaves invoke unchanged
 * through sneakyThrow.
 */
package app.questionnaire;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;
import app.functions.CoroutineLauncher;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.runtime.IntStateHolder;

import app.text.DialogState;

import app.ui.state.ConfigBundle;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.state.StateFlowView;

import app.reaction.ReactionEvent;

import app.intercom.ui.AddressConfig;

import app.flow4.CustomerInfo;
import app.flow4.PaymentMethodChange;
import app.flow4.PaymentSheetController;
import app.paymentsheet.PaymentSheetHolder;
import app.paymentsheet.PaymentSheetAction;
import app.paymentsheet.PaymentSheetCallback;

import app.forms.FieldEntry;

import app.addresselement.AddressElementViewModel;
import app.addresselement.AuthState;
import app.addresselement.AddressComplete;
import app.addresselement.AddressScoring;

import app.address.analytics.AddressAnalytics;
import app.address.analytics.AddressSaveParams;
import app.address.analytics.AddressSaveJob;

import app.navigation.NavigateTo;

import app.ui.util.ScopedViewModel;

import app.item.ActionItem;
import app.item.CloseableStack;
import app.item.CloseableStackJob;

import app.actions.QueuedAction;

import app.invite.share.ShareFacebookDialog;
import app.invite.share.InviteShareViewModel;

import app.endride.ApplyRideSettingsAction;
import app.endride.EndRideViewModel;

import app.cydezo.PhotoPageAction;
import app.cydezo.ViewStateUpdate;
import app.cydezo.ScanIdViewState;
import app.cydezo.FileStorageViewModel;
import app.cydezo.CydeZoUpload;

import app.map2.DeferredInvoker;
import app.map2.SharingViewModel;
import app.map2.SuspendedVoidCall;

import app.mapeffects.MapContext;
import app.mapeffects.MapEffect;

import app.maps.MapScope;

import app.insets.InsetsState;

import app.window.CoroutineUtils;

import app.ui.components.TaxiLookingDriverScreenKt;

import app.taxi.lookingdriver.LookingDriverViewModel;

import app.taxi.state.PaymentSelectionHandler;

import app.taxi2.OpenAddComment;

import taxi.comment.SaveComment;

import app.wallet.WalletViewModel;
import app.wallet.SheetPartialExpandJob;

import app.properties.PropertyRef;

import app.payments.session.PaymentSessionState;

import app.handlers.EventHandler;

import payment.PaymentScreenParams;
import payment.PaymentState;
import payment.SelectPaymentMethod;
import payment.UpdatePaymentMethod;

import app.paging.ActionDispatcher;

import kotlin.random.Random.Default;
import app.random.RandomSource;

import app.ui.scroll.ScrollableStateHolder;

import app.core.threading.RentNavigator;

import app.camera.DependencyProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import app.snapshot.SnapshotKit;

import app.access.EventSource;

import app.routes.RouteFactory;

import rent.ReportEvent;

import app.platform.Disposable;
import app.platform.DisposableImpl;

import app.json.ArgsDecoder;
import app.json.JsonConfig;

import app.navhost.NavOptions;

import app.focus.FocusTarget;

import app.strings.StringUtils;

import kotlin.Unit;

import unnamed.CanvasUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import io.intercom.android.nexus.NexusClient;
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.endride.EndRideArgs;
import tormevan.app.ui.screens.cydezo.CydeZoArgs;
import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs;
import tormevan.rider.data.payment.WalletResponse;
import tormevan.rider.data.rent.ModelAvailabilityDates;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;
import tormevan.rider.data.vehicle.ReactionTestRequired;
import tormevan.rider.data.vehicle.SharingVehicle;

public final class ScreenEffectTask implements Function0 {
    /**
     * Selects the branch of invoke; values 0 to 18 have their own case and every other value runs
     * the wallet branch.
     */
    public final int kind;
    /**
     * The three slots carry different types per kind; a mismatched type fails with
     * ClassCastException when its branch casts it.
     */
    public final Object state;
    public final Object target;
    public final Object action;

    /**
     * Fixes kind to 15: state holds the payment screen state, target the params that receive the
     * dispatch, and action the chosen method change.
     */
    public ScreenEffectTask(MutableState mutableState, PaymentScreenParams paymentScreenParams, PaymentMethodChange paymentMethodChange) {
        this.kind = 15;
        this.state = mutableState;
        this.target = paymentScreenParams;
        this.action = paymentMethodChange;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    // Focus is cleared before the answers are read and handed on wrapped in
                    // QuestionnaireSave.
                    CanvasUtils.clearFocus((FocusTarget) this.target);
                    Map answers = (Map) ((MutableState) this.state).getValue();
                    ((Function1) this.action).invoke(new QuestionnaireSave(answers));
                    return unit;
                case 1:
                    Default defaultRandomSource = RandomSource.DEFAULT;
                    // The delay is drawn in milliseconds from the bounds given in seconds; for
                    // example, min 2 and max 5 give nextInt(2000, 5000). It is stored in the int
                    // state before ReactionEvent is sent.
                    ReactionTestRequired reactionTestRequired = (ReactionTestRequired) this.target;
                    ((IntStateHolder) ((MutableIntState) this.state)).setIntValue(RandomSource.IMPLEMENTATION.nextInt(reactionTestRequired.delayMinSeconds.intValue() * 1000, reactionTestRequired.delayMaxSeconds.intValue() * 1000));
                    ((Function1) this.action).invoke(ReactionEvent.INSTANCE);
                    return unit;
                case 2:
                    // The int state is used as an index into dates and must lie inside the list;
                    // the chosen entry's pickup and return dates are reported.
                    ModelAvailabilityDates modelAvailabilityDates = (ModelAvailabilityDates) ((RentalClosestAvailabilityArgs) this.target).dates.get(((IntStateHolder) ((MutableIntState) this.state)).getIntValue());
                    ((Function1) this.action).invoke(new ReportEvent(modelAvailabilityDates.pickupDate, modelAvailabilityDates.returnDate));
                    return unit;
                case 3:
                    // state holds the form map keyed by AddressConfig entries, and action holds
                    // the Boolean that goes into AuthState.
                    Map map = (Map) ((MutableState) this.state).getValue();
                    Boolean bool = (Boolean) ((MutableState) this.action).getValue();
                    // getClass() on the Boolean throws NullPointerException for a null value,
                    // before completeFlow is changed.
                    bool.getClass();
                    AddressElementViewModel addressElementViewModel = (AddressElementViewModel) this.target;
                    Boolean bool2 = Boolean.FALSE;
                    MutableStateFlow stateFlowHolder = addressElementViewModel.completeFlow;
                    stateFlowHolder.getClass();
                    // completeFlow is set to FALSE first, ahead of building the result.
                    stateFlowHolder.updateState(null, bool2);
                    // A null form map or a missing key leaves the matching field null; the name
                    // goes into AuthState directly and the address parts into CustomerInfo.
                    FieldEntry nameEntry = map != null ? (FieldEntry) map.get(AddressConfig.NAME) : null;
                    String name = nameEntry != null ? nameEntry.value : null;
                    FieldEntry cityEntry = map != null ? (FieldEntry) map.get(AddressConfig.CITY) : null;
                    String city = cityEntry != null ? cityEntry.value : null;
                    FieldEntry countryEntry = map != null ? (FieldEntry) map.get(AddressConfig.COUNTRY) : null;
                    String country = countryEntry != null ? countryEntry.value : null;
                    FieldEntry line1Entry = map != null ? (FieldEntry) map.get(AddressConfig.LINE1) : null;
                    String line1 = line1Entry != null ? line1Entry.value : null;
                    FieldEntry line2Entry = map != null ? (FieldEntry) map.get(AddressConfig.LINE2) : null;
                    String line2 = line2Entry != null ? line2Entry.value : null;
                    FieldEntry postalCodeEntry = map != null ? (FieldEntry) map.get(AddressConfig.POSTAL_CODE) : null;
                    String postalCode = postalCodeEntry != null ? postalCodeEntry.value : null;
                    FieldEntry addressStateEntry = map != null ? (FieldEntry) map.get(AddressConfig.STATE) : null;
                    String addressState = addressStateEntry != null ? addressStateEntry.value : null;
                    CustomerInfo customerInfo = new CustomerInfo(city, country, line1, line2, postalCode, addressState);
                    FieldEntry phoneEntry = map != null ? (FieldEntry) map.get(AddressConfig.PHONE) : null;
                    String phone = phoneEntry != null ? phoneEntry.value : null;
                    AuthState authState = new AuthState(name, customerInfo, phone, bool);
                    // Analytics are sent only when a country was entered; the completion result
                    // below is delivered either way.
                    if (country != null) {
                        MutableStateFlow stateFlowHolder2 = addressElementViewModel.addressFlowRead;
                        AuthState authState2 = (AuthState) stateFlowHolder2.getValue();
                        CustomerInfo previousInfo;
                        // Records whether the previously held address had a first line.
                        boolean z2 = ((authState2 == null || (previousInfo = authState2.address) == null) ? null : previousInfo.line1) != null;
                        AuthState authState3 = (AuthState) stateFlowHolder2.getValue();
                        // With no previous address, every compared value on that side is the empty
                        // string, and a null entered field is compared as the empty string too.
                        CustomerInfo customerInfo2 = authState3 != null ? authState3.address : null;
                        // Total edit distance between the entered address and the previously known one
                        int g2 = AddressScoring.distance(city != null ? city : "", (customerInfo2 == null || customerInfo2.city == null) ? "" : customerInfo2.city)
                                + AddressScoring.distance(country, (customerInfo2 == null || customerInfo2.country == null) ? "" : customerInfo2.country)
                                + AddressScoring.distance(line1 != null ? line1 : "", (customerInfo2 == null || customerInfo2.line1 == null) ? "" : customerInfo2.line1)
                                + AddressScoring.distance(line2 != null ? line2 : "", (customerInfo2 == null || customerInfo2.line2 == null) ? "" : customerInfo2.line2)
                                + AddressScoring.distance(postalCode != null ? postalCode : "", (customerInfo2 == null || customerInfo2.postalCode == null) ? "" : customerInfo2.postalCode)
                                + AddressScoring.distance(addressState != null ? addressState : "", (customerInfo2 == null || customerInfo2.state == null) ? "" : customerInfo2.state);
                        AddressAnalytics addressAnalytics = addressElementViewModel.analytics;
                        addressAnalytics.getClass();
                        // The save event runs in a new scope built from the analytics object's own
                        // coroutine context, and its Job is not kept.
                        CoroutineLauncher.launch(CoroutineLauncher.newScope(addressAnalytics.coroutineContext), null, 0, new AddressSaveJob(addressAnalytics, new AddressSaveParams(country, z2, Integer.valueOf(g2)), null), 3);
                    }
                    AddressComplete addressComplete = new AddressComplete(authState);
                    Function1 onResult = addressElementViewModel.addressRepository.onResult;
                    // With no onResult registered, the completion is dropped silently.
                    if (onResult != null) {
                        onResult.invoke(addressComplete);
                    }
                    return unit;
                case 4:
                    Object value = ((StateFlowView) this.action).getValue();
                    // Returns the function's result instead of Unit, passing the action flow's
                    // value first and the state flow's value second.
                    return ((Function2) this.target).invoke(value, ((StateFlowView) this.state).getValue());
                case 5:
                    // Launches ShareFacebookDialog on target, with the view model from action and
                    // the context from state.
                    CoroutineLauncher.launch((RentNavigator) this.target, null, 0, new ShareFacebookDialog((InviteShareViewModel) this.action, (Context) this.state, null), 3);
                    return unit;
                case 6:
                    Context context = (Context) this.state;
                    DependencyProvider dependencyProvider = new DependencyProvider(context, 7);
                    EndRideViewModel endRideViewModel = (EndRideViewModel) this.target;
                    EndRideArgs endRideArgs = endRideViewModel.endRideArgs;
                    // When cydeZoTexts is empty, loading is set TRUE and ApplyRideSettingsAction
                    // is launched on the navigator in action. Otherwise the arguments are sent on
                    // to the cydeZo route.
                    if (((Collection) endRideArgs.cydeZoTexts).isEmpty()) {
                        Boolean valueOf = Boolean.TRUE;
                        MutableStateFlow stateFlowHolder3 = endRideViewModel.loadingFlow;
                        stateFlowHolder3.getClass();
                        stateFlowHolder3.updateState(null, valueOf);
                        CoroutineLauncher.launch((RentNavigator) this.action, null, 0, new ApplyRideSettingsAction(endRideViewModel, dependencyProvider, null), 3);
                    } else {
                        CydeZoArgs cydeZoArgs = new CydeZoArgs(endRideArgs.damageReportingEnabled, endRideArgs.cydeZoTexts, endRideArgs.controlFlow, endRideArgs.vehicleId);
                        JsonConfig jsonConfig = new JsonConfig(0);
                        // The args are serialized to JSON, and % and + are pre-escaped before URL
                        // encoding, so both end up encoded twice: 50% becomes 50%25 and then
                        // 50%2525, and + becomes %2B and then %252B. The encoded text replaces the
                        // placeholder in the route template.
                        endRideViewModel.navigator.send(new NavigateTo(StringUtils.replace("cydeZoRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(StringUtils.replace(StringUtils.replace(new ArgsDecoder(jsonConfig).adapter(CydeZoArgs.class).toJson(cydeZoArgs), "%", "%25", false), "+", "%2B", false), "utf-8"), false), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), null));
                    }
                    return unit;
                case 7:
                    DependencyProvider dependencyProvider2 = new DependencyProvider((Context) this.state, 8);
                    FileStorageViewModel fileStorageViewModel = (FileStorageViewModel) this.target;
                    // When the scan state shows the done button, the view state is updated and
                    // CydeZoUpload is launched on the navigator. Otherwise a PhotoPageAction runs
                    // in the view model's scope.
                    if (((ScanIdViewState) ((MutableStateFlow) ((ConfigBundle) fileStorageViewModel.stateStore.state).flow).getValue()).showDoneButton) {
                        ScopedViewModel.launchInScope(fileStorageViewModel, new ViewStateUpdate(4));
                        CoroutineLauncher.launch((RentNavigator) this.action, null, 0, new CydeZoUpload(fileStorageViewModel, dependencyProvider2, null), 3);
                    } else {
                        ScopedViewModel.launchInScope(fileStorageViewModel, new PhotoPageAction(fileStorageViewModel, 2));
                    }
                    return unit;
                case 8:
                    Activity activity = (Activity) this.target;
                    // A missing activity or window leaves the state untouched.
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            ((MutableState) this.state).setValue(Boolean.valueOf(((InsetsState) new CoroutineUtils((View) this.action, window).impl).isLightAppearance()));
                        }
                    }
                    return unit;
                case 9:
                    MapContext mapContext = (MapContext) this.target;
                    Function2 function2 = (Function2) this.action;
                    MapScope mapScope = mapContext.mapScope;
                    // Returns the built MapEffect rather than Unit, using the map scope held by
                    // the context.
                    return new MapEffect(mapScope, function2, this.state);
                case 10:
                    // Launches DeferredInvoker on target, with the NavController from action and
                    // the callback from state.
                    CoroutineLauncher.launch((RentNavigator) this.target, null, 0, new DeferredInvoker((NavController) this.action, (Function0) this.state, null), 3);
                    return unit;
                case 11:
                    // The vehicle id is passed to action before the state callback runs.
                    Integer id = ((SharingVehicle) this.target).id;
                    ((Function1) this.action).invoke(id);
                    ((Function0) this.state).invoke();
                    return unit;
                case 12:
                    SharingViewModel sharingViewModel = (SharingViewModel) this.state;
                    // When the event source reports available, SuspendedVoidCall is launched on
                    // the scope in action; otherwise the default route is sent to the navigator.
                    if (((EventSource) this.target).isAvailable()) {
                        CoroutineLauncher.launch((CoroutineScope) this.action, null, 0, new SuspendedVoidCall(sharingViewModel, null), 3);
                    } else {
                        sharingViewModel.navigator.send(RouteFactory.defaultRoute());
                    }
                    return unit;
                case 13:
                    // Returns whatever the call yields, with the client, repository and scope
                    // taken from target, action and state.
                    return ConversationRepository.a((NexusClient) this.target, (ConversationRepository) this.action, (CoroutineScope) this.state);
                case 14:
                    PaymentSelectionHandler paymentSelectionHandler = (PaymentSelectionHandler) this.target;
                    EventHandler handler = ((PaymentSheetHolder) this.state).handler;
                    PaymentSheetController sheet = paymentSelectionHandler.sheetController;
                    // Collects the handler from the sheet holder, the session state in action and
                    // the controller's callbacks into one PaymentScreenParams, with toggleEditing
                    // exposed through an ActionDispatcher.
                    PaymentScreenParams params = new PaymentScreenParams(handler, (PaymentSessionState) this.action, paymentSelectionHandler.uiState, sheet.editingFlow, sheet.selectHandler, new ActionDispatcher(0, sheet, PaymentSheetController.class, "toggleEditing", "toggleEditing()V", 0, 3), sheet.deleteCallback, new PaymentSheetAction(paymentSelectionHandler, 3), new PaymentSheetCallback(sheet, 1), new PaymentSheetAction(paymentSelectionHandler, 4), sheet.closeHandler);
                    ActionItem actionItem = new ActionItem(params);
                    CloseableStack actionStack = paymentSelectionHandler.actionStack;
                    QueuedAction queuedAction = new QueuedAction(29, actionStack, actionItem);
                    // Only the first request starts the processing job
                    if (!actionStack.started.getAndSet(true)) {
                        CoroutineLauncher.launch(actionStack.scope, null, 0, new CloseableStackJob(queuedAction, actionStack, null), 3);
                    }
                    return unit;
                case 15:
                    // While the payment state is in editing mode the change is dispatched as an
                    // update; otherwise it is dispatched as a selection.
                    if (((PaymentState) ((MutableState) this.state).getValue()).isEditing) {
                        ((PaymentScreenParams) this.target).dispatch(new UpdatePaymentMethod((PaymentMethodChange) this.action));
                    } else {
                        ((PaymentScreenParams) this.target).dispatch(new SelectPaymentMethod((PaymentMethodChange) this.action));
                    }
                    return unit;
                case 16:
                    MapScope mapScope2 = (MapScope) ((MutableState) this.state).getValue();
                    // Camera fitting waits until a MapScope has been stored; a null value does
                    // nothing.
                    if (mapScope2 != null) {
                        TaxiLookingDriverScreenKt.fitCameraToRoute(mapScope2, (LookingDriverViewModel) this.target, (Context) this.action);
                    }
                    return unit;
                // Sends OpenAddComment with the text in target and the maxCommentLength of the
                // taxi classes response in state.
                case 17:
                    ((Function1) this.action).invoke(new OpenAddComment((String) this.target, ((TaxiClassesResponseSuccess) this.state).maxCommentLength));
                    return unit;
                case 18:
                    Disposable disposable = (Disposable) this.target;
                    // Any disposable is disposed before the dialog's current text is sent as
                    // SaveComment; a null one is skipped.
                    if (disposable != null) {
                        ((DisposableImpl) disposable).dispose();
                    }
                    ((Function1) this.action).invoke(new SaveComment(((DialogState) ((MutableState) this.state).getValue()).textValue.text));
                    return unit;
                default:
                    WalletViewModel walletViewModel = (WalletViewModel) this.target;
                    WalletResponse walletResponse = (WalletResponse) ((MutableStateFlow) walletViewModel.balanceState.flow).getValue();
                    // Only a loaded balance sets the default index; the sheet job below is
                    // launched either way.
                    if (walletResponse != null) {
                        Snapshot current = SnapshotKit.currentSnapshot();
                        MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                        MutableSnapshot nested;
                        // The write needs a mutable current snapshot to nest in; from a read-only
                        // one, this branch throws IllegalStateException.
                        if (mutableSnapshot == null || (nested = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            Snapshot previous = nested.makeCurrent();
                            try {
                                Number number = walletResponse.defaultOption;
                                // defaultOption is taken as 1-based: 3 selects index 2, and a null
                                // option selects 0.
                                int index = number != null ? number.intValue() - 1 : 0;
                                PropertyRef property = WalletViewModel.properties[1];
                                walletViewModel.selectedIndexDelegate.setValue(Integer.valueOf(index), property);
                            } finally {
                                // The previous snapshot is restored even if the write throws, so
                                // later reads do not run inside the nested one.
                                Snapshot.restoreCurrent(previous);
                            }
                            // apply() commits the write to the parent snapshot and check() throws
                            // if the apply failed; dispose runs in every case.
                            nested.apply().check();
                        } finally {
                            nested.dispose();
                        }
                    }
                    // Launches SheetPartialExpandJob on the navigator with the scrollable state
                    // holder.
                    CoroutineLauncher.launch((RentNavigator) this.action, null, 0, new SheetPartialExpandJob((ScrollableStateHolder) this.state, null), 3);
                    return unit;
            }
        } catch (Throwable thrown) {
            // The Throwable is rethrown as is, not wrapped; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 3 constructor: target is the address view model, state the form field map, and action
     * the Boolean state read into AuthState.
     */
    public ScreenEffectTask(AddressElementViewModel addressElementViewModel, MutableState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.target = addressElementViewModel;
        this.state = mutableState;
        this.action = mutableState2;
    }

    /**
     * Argument order is target, action, state, unlike the field declaration order.
     */
    public ScreenEffectTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.action = obj2;
        this.state = obj3;
    }

    /**
     * The callback goes to action and the Serializable to target, for kinds that send an event
     * through action.
     */
    public ScreenEffectTask(Function1 function, Serializable serializable, Object obj, int i) {
        this.kind = i;
        this.action = function;
        this.target = serializable;
        this.state = obj;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, no ClassCastException can occur here and the throwable keeps
        // its own type.
        throw (T) thrown;
    }
}
