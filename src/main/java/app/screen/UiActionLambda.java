/*
 * One Function1 class carries many different UI callbacks. Each instance fixes a caseIndex at
 * construction and stores up to four captured objects, and invoke switches on that index to cast
 * them back and run one behaviour. The branches cover support-item taps, a toggle, building a
 * link-auth handler, sheet content, option selection, a countdown, Intercom SDK screens, payment
 * state, a ride request, a map marker and a tutorial video view. What captured1 to captured4 hold
 * depends entirely on caseIndex, so the constructor and index used must match the casts in that
 * branch.
 */
package app.screen;

import account.AccountRepository;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.widget.VideoView;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.x_2;

import app.core.threading.RentNavigator;
import app.flow4.FlowProvider;
import app.functions.CoroutineLauncher;
import app.functions.UnexpectedBranchException;
import app.help.topic.GenericSupportScreenItem;
import app.help.topic.Item;
import app.conversation.ui.ActionHandler;
import app.item.CloseableActionStyle;
import app.item.CloseableStackJob;
import app.lifecycle2.ViewModelScope;
import app.location2.MarkerDisposable;
import app.location2.RideScreenState;
import app.location2.TaxiViewModelCallback;
import app.map.CountdownCallback;
import app.map.CountdownTimerImpl;
import app.map.icons.MapIconLoader;
import app.payment.ui.DispatchLambda;
import app.payments.session.PaymentSessionState;
import app.render.TimerHolder;
import app.taxi.state.PaymentSelectionHandler;
import app.taxi2.HomeStateProvider;
import app.taxi2.RequestRideResponseHandler;
import app.taxi2.ResetFlagAction;
import app.taxi2.ScheduleRideRequest;
import app.taxi2.ScheduledDateTime;
import app.taxi2.TaxiRequestRideViewModel;
import app.tutorial2.MediaCompletionListener;
import app.tutorial2.MediaPreparedListener;
import app.ui.components.ItemStateFactory;
import app.ui.state.StateFlowHolder;

import auth.LinkAuthHandler;

import unnamed.ScreenBuilderLambda;

import callbacks.Action;

import components.ComponentContext;

import composable.ComposableBlock;

import config.PaymentConfig;

import crashreporting.CrashReportingInit;

import errors.ErrorReporter;

import events.EventSource;

import extras.ViewModelExtras;

import flags.FlagReader;

import flows.CoroutineUtils;

import focus.KeyboardHandle;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.ActivityLauncher;

import lazylist.ItemListScope;

import linkauth.LinkAuthEvent;

import locale.LocaleProvider;

import mapmarkers.MapController;
import mapmarkers.MarkerSpec;

import maps.MapScope;

import media.MediaPickerResult;

import options.OptionType;

import payment.CalendarUiState;
import payment.PaymentOptionsProvider;

import tormevan.rider.data.support.CallSupportScreenItem;
import tormevan.rider.data.support.ChatSupportScreenItem;
import tormevan.rider.data.support.EmailSupportScreenItem;
import tormevan.rider.data.support.TutorialSupportScreenItem;
import tormevan.rider.data.support.WebSupportScreenItem;
import tormevan.rider.data.support.WebTypeData;
import tormevan.rider.data.taxi.BraveVan;
import tormevan.rider.data.tutorial.TutorialStep;
import tormevan.rider.data.user.User;
import tormevan.rider.data.vehicle.SelectedPaymentMethod;
import tormevan.rider.feature.support.SupportArgs;

import routes.RouteController;
import routes.RouteGraphBuilder;

import runtime.ActionTrigger;
import runtime.IntStateHolder;
import runtime.IntValueSource;
import runtime.ObservableValue;

import sections.CloseableStackLeftSection;

import services.ServiceContainer;

import sheet.SheetInputState;

import strings.StringResolver;

import text.StringUtils;

import tokens.AuthTokenProvider;

public final class UiActionLambda implements Function1 {
    /**
     * Selects the branch of invoke. It is final, so it never changes after construction.
     */
    public final int caseIndex;
    /**
     * Four untyped slots whose real types are decided by the branch that reads them. The
     * constructors differ mainly in which parameter lands in which slot.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Constructor for case 9: a component context, an observable value, a callback and a string,
     * all passed through with the invoke argument.
     */
    public UiActionLambda(ComponentContext componentContext, ObservableValue observableValue, Function1 function1, String str) {
        this.caseIndex = 9;
        this.captured1 = componentContext;
        this.captured2 = observableValue;
        this.captured3 = function1;
        this.captured4 = str;
    }

    @Override
    public final Object invoke(Object arg) {
        // Cases 0, 1, 3, 4, 11 and 12 return Unit. The other branches return the object they build
        // or the delegated call's result.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                // Case 0 handles a tap on a support item. captured1 is the SupportViewModel,
                // captured2 the Context, captured3 the callback that receives navigation actions,
                // and captured4 the string resolver.
                Item operation = (Item) arg;
                SupportViewModel supportViewModel = (SupportViewModel) this.captured1;
                Function1 function1 = (Function1) this.captured3;
                SupportArgs args = supportViewModel.args;
                // Tutorial items navigate with the args' control flow and need no Context.
                if (operation instanceof TutorialSupportScreenItem) {
                    String controlFlow = args.controlFlow;
                    OpenTutorial openTutorial = new OpenTutorial(controlFlow);
                    function1.invoke(openTutorial);
                } else {
                    Context context3 = (Context) this.captured2;
                    if (operation instanceof WebSupportScreenItem) {
                        WebTypeData webTypeData = ((WebSupportScreenItem) operation).webData;
                        String url = webTypeData.url;
                        // Messenger links are opened by the external app, everything else in the web view.
                        if (StringUtils.startsWith(url, "tg://", false) || StringUtils.startsWith(url, "whatsapp://", false) || StringUtils.startsWith(url, "viber://", false)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // A missing messenger app is reported instead of throwing out of this
                            // callback.
                            try {
                                context3.startActivity(intent);
                            } catch (ActivityNotFoundException e3) {
                                // On failure, LocaleProvider is touched, crash reporting is
                                // initialised, and then the exception goes to the error reporter.
                                // The email and call branches repeat the same three steps.
                                LocaleProvider.INSTANCE.getClass();
                                CrashReportingInit.init();
                                ErrorReporter.getInstance().report(e3);
                            }
                        } else {
                            String title = webTypeData.title;
                            OpenWebView openWebView = new OpenWebView(url, title);
                            function1.invoke(openWebView);
                        }
                    } else if (operation instanceof EmailSupportScreenItem) {
                        // Email items open a send intent addressed to the item's address. A
                        // subject is added only when the args carry a vehicle name; for example,
                        // resolved text "Feedback" and vehicle "V1" give "Feedback - V1".
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");
                        EmailSupportScreenItem emailValue = (EmailSupportScreenItem) operation;
                        intent2.putExtra("android.intent.extra.EMAIL", new String[]{emailValue.emailData.address});
                        String vehicle = args.vehicleName;
                        if (vehicle != null) {
                            String feedbackStr = ((StringResolver) this.captured4).resolve("feedback.subject");
                            intent2.putExtra("android.intent.extra.SUBJECT",
                                    String.format("%s - %s", Arrays.copyOf(new Object[]{feedbackStr, vehicle}, 2)));
                        }
                        // Prefer the Gmail app, fall back to any mail client.
                        intent2.setPackage("com.google.android.gm");
                        try {
                            context3.startActivity(intent2);
                        } catch (ActivityNotFoundException e2) {
                            // Clearing the package lets any app that handles the send intent
                            // answer. A second miss is reported rather than thrown.
                            try {
                                intent2.setPackage(null);
                                context3.startActivity(intent2);
                            } catch (ActivityNotFoundException e22) {
                                LocaleProvider.INSTANCE.getClass();
                                CrashReportingInit.init();
                                ErrorReporter.getInstance().report(e22);
                            }
                        }
                    } else if (operation instanceof ChatSupportScreenItem) {
                        // Chat opens only when a user is loaded; with a null user the tap does
                        // nothing.
                        User user5 = (User) ((StateFlowHolder) supportViewModel.repoFlow.userFlow).getValue();
                        if (user5 != null) {
                            OpenChat openChat = new OpenChat(user5);
                            function1.invoke(openChat);
                        }
                    } else if (operation instanceof CallSupportScreenItem) {
                        // Call items open the dialer with a tel: URI built from the item's number.
                        // Any exception here is reported, not only a missing activity.
                        try {
                            Intent intent4 = new Intent("android.intent.action.DIAL");
                            intent4.addFlags(268435456);
                            intent4.setData(Uri.parse("tel:".concat(((CallSupportScreenItem) operation).phoneData.number)));
                            context3.startActivity(intent4);
                        } catch (Exception e) {
                            LocaleProvider.INSTANCE.getClass();
                            CrashReportingInit.init();
                            ErrorReporter.getInstance().report(e);
                        }
                    } else if (!(operation instanceof GenericSupportScreenItem)) {
                        // Generic items fall through with no action, and any other item type
                        // throws.
                        throw new UnexpectedBranchException(0);
                    }
                }
                return unit;
            }
            case 1: {
                // Case 1 reacts to a toggle. captured1 is the EventSource, captured2 the action
                // run on check, captured4 the action run when the source turns inactive, and
                // captured3 the callback told the new value.
                Boolean checked = (Boolean) arg;
                boolean checkedValue = checked;
                EventSource eventSource = (EventSource) this.captured1;
                // isActive is read before any state changes so that a transition can be detected
                // afterwards.
                boolean previousState = eventSource.isActive();
                eventSource.checkedState.setValue(checked);
                String eventKey = eventSource.key;
                // The derived state is re-read by key after the checked state is set, and touched
                // becomes true on every toggle.
                Boolean newState = FlagReader.read(eventSource.source, eventKey);
                eventSource.derivedState.setValue(newState);
                eventSource.touchedState.setValue(Boolean.TRUE);
                // Checking always runs captured2. Unchecking runs captured4 only when the source
                // was active before and is not now: active to inactive fires it, inactive to
                // inactive does not.
                if (checkedValue) {
                    Action storageAccess = (Action) this.captured2;
                    storageAccess.invoke();
                } else if (previousState && !eventSource.isActive()) {
                    Action permissionDeniedHandler = (Action) this.captured4;
                    permissionDeniedHandler.invoke();
                }
                // The callback is notified last, whichever way the toggle went.
                Function1 stateCallback = (Function1) this.captured3;
                stateCallback.invoke(checked);
                return unit;
            }
            case 2: {
                // Case 2 returns a new LinkAuthHandler built from the auth event, token provider,
                // payment config, account repository and store owner held by the ServiceContainer
                // in captured1.
                ViewModelExtras extras = (ViewModelExtras) arg;
                ServiceContainer serviceContainer = (ServiceContainer) this.captured1;
                LinkAuthEvent authEvent = serviceContainer.authEvent;
                AuthTokenProvider authTokenProvider = (AuthTokenProvider) serviceContainer.authTokenProviderRef.get();
                PaymentConfig paymentConfig = (PaymentConfig) serviceContainer.paymentConfigRef.get();
                AccountRepository accountRepository = (AccountRepository) serviceContainer.accountRepositoryRef.get();
                n0_2 parentStoreOwner = serviceContainer.storeOwner;
                Function1 callback1 = (Function1) this.captured2;
                Action callback2 = (Action) this.captured4;
                // The handler takes captured3, then captured2, then captured4, an order that
                // differs from the slot numbering.
                Function1 callback3 = (Function1) this.captured3;
                return new LinkAuthHandler(authEvent, authTokenProvider, paymentConfig, accountRepository, parentStoreOwner, callback3, callback1, callback2);
            }
            case 3: {
                // Case 3 wraps the sheet input, the captured1 action and the captured2 and
                // captured4 callbacks in a ScreenBuilderLambda. It puts that in a ComposableBlock
                // and hands the block to the captured3 callback.
                SheetInputState sheetInputState = (SheetInputState) arg;
                Function1 function1_2 = (Function1) this.captured2;
                Function1 function1_3 = (Function1) this.captured4;
                Action action = (Action) this.captured1;
                ScreenBuilderLambda lambda = new ScreenBuilderLambda((Object) sheetInputState, action, function1_2, (Object) function1_3, 2);
                ComposableBlock composableBlock = new ComposableBlock(true, 1149228160, lambda);
                Function1 firstArg = (Function1) this.captured3;
                firstArg.invoke(composableBlock);
                return unit;
            }
            case 4: {
                String state = (String) arg;
                // The selection is only applied while the lifecycle is at least started.
                if (((x_2) this.captured3).b().a(androidx.lifecycle.w_2.STARTED)) {
                    // Case 4 scans every OptionType for the first whose key equals the argument.
                    // An unknown or null key leaves match null, so the fallback option in
                    // captured1 is stored in captured2, and then captured4 is set to false.
                    OptionType match = null;
                    OptionType[] options = OptionType.values();
                    for (int index = 0; index < options.length; index++) {
                        OptionType option = options[index];
                        if (option.key.equals(state)) {
                            match = option;
                            break;
                        }
                    }
                    Object selected = match == null ? (OptionType) this.captured1 : match;
                    ((ObservableValue) this.captured2).setValue(selected);
                    ((ObservableValue) this.captured4).setValue(Boolean.FALSE);
                    return unit;
                }
                // Outside the started state nothing is stored and the flag keeps its value.
                return unit;
            }
            case 5: {
                // Case 5 starts a countdown only when captured3 holds at least one second. For
                // example, 30 becomes 30000 ms, given to CountdownTimerImpl with the callback
                // (captured1), timer state (captured2) and resolver (captured4).
                ActionTrigger actionTrigger = (ActionTrigger) arg;
                int seconds = ((IntStateHolder) (IntValueSource) this.captured3).getIntValue();
                CountDownTimer timer = null;
                if (seconds >= 1) {
                    long millis = TimeUnit.SECONDS.toMillis(seconds);
                    ObservableValue timerState = (ObservableValue) this.captured2;
                    CountdownCallback countdownCallback = (CountdownCallback) this.captured1;
                    StringResolver resolver = (StringResolver) this.captured4;
                    timer = new CountdownTimerImpl(countdownCallback, resolver, timerState, millis);
                    timer.start();
                }
                // Zero or negative seconds start nothing, and the TimerHolder then wraps a null
                // timer.
                return new TimerHolder(5, timer);
            }
            case 6: {
                // Cases 6 to 10 only unpack the slots and delegate to Intercom SDK functions,
                // returning their result. Each case's casts fix which slot holds which type.
                MediaPickerResult mediaResults = (MediaPickerResult) arg;
                Function1 function1_4 = (Function1) this.captured3;
                String page = (String) this.captured1;
                return CameraInputButtonKt.g(function1_4, (Context) this.captured2, page, (ObservableValue) this.captured4, mediaResults);
            }
            case 7: {
                RouteGraphBuilder builder = (RouteGraphBuilder) arg;
                return HelpCenterScreenKt.c((HelpCenterViewModel) this.captured3, (List) this.captured1, (RouteController) this.captured4, (Context) this.captured2, builder);
            }
            case 8: {
                ItemListScope scope = (ItemListScope) arg;
                return QuestionComponentKt.b((QuestionState) this.captured1, (Function1) this.captured3, (KeyboardHandle) this.captured2, (ComponentContext) this.captured4, scope);
            }
            case 9: {
                String state = (String) arg;
                Function1 function1_5 = (Function1) this.captured3;
                return SingleChoiceQuestionKt.f((ComponentContext) this.captured1, (ObservableValue) this.captured2, function1_5, (String) this.captured4, state);
            }
            case 10: {
                MediaPickerButtonCTAStyle style = (MediaPickerButtonCTAStyle) this.captured4;
                List paymentMethods = (List) arg;
                return MediaPickerButtonKt.d((RentNavigator) this.captured1, (Function1) this.captured3, (ActivityLauncher) this.captured2, style, paymentMethods);
            }
            case 11: {
                // Case 11 builds a calendar state from the payment item and captured context, then
                // wraps it in a CloseableStackLeftSection on the selection handler's action
                // handler.
                String paymentMethodItem = (String) arg;
                PaymentSelectionHandler paymentSelection = (PaymentSelectionHandler) this.captured3;
                PaymentOptionsProvider optionsProvider = (PaymentOptionsProvider) this.captured4;
                CalendarUiState calendarState = ItemStateFactory.buildState(paymentMethodItem, paymentSelection, (PaymentSessionState) this.captured1, (FlowProvider) this.captured2, optionsProvider);
                CloseableActionStyle style = new CloseableActionStyle(calendarState, false);
                ActionHandler actionHandler = paymentSelection.actionHandler;
                CloseableStackLeftSection leftSection = new CloseableStackLeftSection(29, actionHandler, style);
                // Launches the close job only once.
                if (!actionHandler.closed.getAndSet(true)) {
                    // getAndSet returns the previous flag atomically, so across threads only the
                    // first caller sees false and launches. Later calls still build the section
                    // but launch nothing.
                    CloseableStackJob closeAction = new CloseableStackJob(leftSection, actionHandler, null);
                    CoroutineLauncher.launch(actionHandler.scope, null, 0, closeAction, 3);
                }
                return unit;
            }
            case 12: {
                // Case 12 requests a ride for the chosen taxi class. captured1 holds the selected
                // payment method, captured2 a string state, captured3 the TaxiRequestRideViewModel
                // and captured4 the ride screen state.
                String taxiClassToken = (String) arg;
                SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) ((ObservableValue) this.captured1).getValue();
                // With no payment method selected, a null id is passed on rather than failing.
                String paymentMethodId = selectedPaymentMethod != null ? selectedPaymentMethod.paymentMethodId : null;
                String stateValue = (String) ((ObservableValue) this.captured2).getValue();
                RideScreenState rideScreenState = (RideScreenState) this.captured4;
                TaxiViewModelCallback homeState = new TaxiViewModelCallback(rideScreenState, 5);
                TaxiRequestRideViewModel requestViewModel = (TaxiRequestRideViewModel) this.captured3;
                // The scheduled date-time is read once here, so the request uses the value current
                // at the tap.
                ScheduledDateTime baseControl = (ScheduledDateTime) requestViewModel.scheduledDateTimeState.getValue();
                ViewModelScope requestScope = p0_2.i(requestViewModel);
                ResetFlagAction options = new ResetFlagAction(requestViewModel, null);
                ScheduleRideRequest optionsState = new ScheduleRideRequest(requestViewModel, taxiClassToken, baseControl, paymentMethodId, stateValue, null);
                RequestRideResponseHandler tripResponseState = new RequestRideResponseHandler(requestViewModel, homeState, null);
                HomeStateProvider snapshotFlag = new HomeStateProvider(requestViewModel, 3);
                // The reset step, the schedule request, the response handler and the home-state
                // provider are all bound to the same view model and go to launchRequest together
                // with its state scope.
                CoroutineUtils.launchRequest(requestViewModel.stateScope, requestScope, options, optionsState, tripResponseState, null, snapshotFlag, 16);
                return unit;
            }
            case 13: {
                // Case 13 adds a non-draggable marker at the van's vehicle location. It is
                // anchored at the horizontal centre and bottom edge (0.5, 1) with z-index 101.
                ActionTrigger actionTrigger2 = (ActionTrigger) arg;
                MarkerSpec markerSpec = new MarkerSpec();
                BraveVan ride = (BraveVan) this.captured1;
                markerSpec.position = ride.vehicle.location.toPosition();
                markerSpec.anchorX = 0.5f;
                markerSpec.anchorY = 1f;
                markerSpec.zIndex = 101f;
                markerSpec.draggable = false;
                // addMarker may return null. The tag is then skipped, but the null is still stored
                // in captured4 and passed to the icon listener and the disposable.
                MapController newState2 = ((MapScope) this.captured3).addMarker(markerSpec);
                if (newState2 != null) {
                    newState2.setTag("taxi");
                }
                ((ObservableValue) this.captured4).setValue(newState2);
                LinkedHashMap cache2 = MapIconLoader.iconCache;
                DispatchLambda listener = new DispatchLambda(11, newState2);
                String iconUrl = ride.vehicle.iconUrl;
                // The vehicle icon is requested by URL with a DispatchLambda bound to the new
                // marker.
                MapIconLoader.loadIcon((Context) this.captured2, iconUrl, listener);
                return new MarkerDisposable(newState2, 4);
            }
            default: {
                // Every other caseIndex builds a tutorial VideoView. captured3 is the
                // TutorialStep, captured1 and captured2 go to the completion and prepared
                // listeners, and captured4 receives the view.
                Context context = (Context) arg;
                VideoView videoView = new VideoView(context);
                String url = ((TutorialStep) this.captured3).videoUrl;
                // A null video URL is parsed as an empty string instead.
                videoView.setVideoURI(Uri.parse(url == null ? "" : url));
                // seekTo(1) positions playback at 1 ms, and setMediaController(null) leaves the
                // view without playback controls.
                videoView.seekTo(1);
                videoView.requestFocus(0);
                videoView.setMediaController(null);
                ObservableValue completedState = (ObservableValue) this.captured1;
                videoView.setOnCompletionListener(new MediaCompletionListener(completedState));
                ObservableValue preparedState = (ObservableValue) this.captured2;
                videoView.setOnPreparedListener(new MediaPreparedListener(preparedState));
                ((ObservableValue) this.captured4).setValue(videoView);
                return videoView;
            }
        }
    }

    /**
     * Constructor for case 1: the second action goes to captured4 and the function to captured3,
     * matching the casts in that branch.
     */
    public UiActionLambda(EventSource eventSource, Action action, Action action2, Function1 function1) {
        this.caseIndex = 1;
        this.captured1 = eventSource;
        this.captured2 = action;
        this.captured4 = action2;
        this.captured3 = function1;
    }

    /**
     * The receiver goes to captured3, the Context to captured2, receiver3 to captured1 and the
     * observable value to captured4.
     */
    public UiActionLambda(Object receiver, Context receiver2, Object receiver3, ObservableValue receiver4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured3 = receiver;
        this.captured2 = receiver2;
        this.captured1 = receiver3;
        this.captured4 = receiver4;
    }

    /**
     * Untyped parameters in slot order captured3, captured1, captured2, captured4.
     */
    public UiActionLambda(Object captured3Final, Object captured1Final, Object captured2Final, Object captured4Final, int caseIndexFinal) {
        this.caseIndex = caseIndexFinal;
        this.captured3 = captured3Final;
        this.captured1 = captured1Final;
        this.captured2 = captured2Final;
        this.captured4 = captured4Final;
    }

    /**
     * Parameters in slot order captured3, captured1, captured4, captured2.
     */
    public UiActionLambda(Object captured3Final, Object captured1Final, Object captured4Final, Object captured2Final, int caseIndexFinal, boolean extraBoolean) {
        this.caseIndex = caseIndexFinal;
        this.captured3 = captured3Final;
        this.captured1 = captured1Final;
        this.captured4 = captured4Final;
        this.captured2 = captured2Final;
    }

    /**
     * Parameters in slot order captured1, captured3 (typed as Function1), captured2, captured4.
     */
    public UiActionLambda(Object captured1Final, Function1 captured3Final, Object captured2Final, Object captured4Final, int caseIndexFinal) {
        this.caseIndex = caseIndexFinal;
        this.captured1 = captured1Final;
        this.captured3 = captured3Final;
        this.captured2 = captured2Final;
        this.captured4 = captured4Final;
    }
}
