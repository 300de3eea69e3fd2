/*
 * Packs several unrelated UI actions into one no-argument callback. The kind chosen at
 * construction picks the branch in invoke, and that branch casts the untyped fields target, extra,
 * text and third to what it needs. The branches set the booking start date, build payment confirm
 * parameters, throttle a navigation check and forward chat config values. They also launch an
 * intent or fire an event, open a limited-user URL, fit the map camera to taxi bounds, or pass a
 * phone-login request on. A kind whose fields don't match raises ClassCastException only when
 * invoke runs.
 */
package app.velnolia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;

import link.account.LinkAccount;

import activity.ActivityLauncher;

import kotlin.Unit;

import browser.UrlDispatcher;

import app.ui.pricing.CalendarMonth;

import card.CardInfo;

import confirm.PaymentRequest;
import confirm.PaymentResult;

import app.functions.CoroutineLauncher;
import app.functions.UnexpectedBranchException;

import app.map.AnimateCameraLatLngBounds;
import app.map.UserLimitedState;
import effects.UserState;

import events.EventSource;

import app.ui.state.ChatConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import link.confirm.MultiTypeHolder;

import linkauth.CardAuthAction;
import linkauth.LinkAuthAction;
import linkauth.LinkAuthEvent;
import linkauth.SheetInputAction;

import app.login.ContinueWithPhone;

import com.google.android.gms.maps.GoogleMap;

import material.HostState;

import androidx.navigation.NavController;

import payment.CardBrandInfo;
import payment.CardDetails;
import payment.CheckoutState;
import payment.OffSessionParams;
import payment.PaymentLauncherConfig;
import payment.SessionUsage;
import payment.SheetInputState;

import com.stripe.android.paymentsheet.PaymentSheet.Appearance;

import app.location2.RideScreenState;

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

import androidx.compose.runtime.MutableState;

import scope.ComposeScope;

import app.taxi2.TaxiRequestRideViewModel;

import app.ui.components2.ValueHolder;

import app.ui.payment.AndroidUtils;
import app.ui.payment.CameraUtils;

import unnamed.RouteCheckContinuation;

public final class MultiActionLambda implements Function0 {

    /**
     * Picks the branch in invoke; the two typed constructors fix it at 7 and 8, and the others
     * take it from the caller.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object third;
    public final Object text;

    /**
     * The account goes to third and the string to text; the generic constructor below takes text
     * before third, so positional arguments differ between the two.
     */
    public MultiActionLambda(MultiTypeHolder holder, Parcelable parcelable, LinkAccount account, String text, int kind) {
        this.kind = kind;
        this.target = holder;
        this.extra = parcelable;
        this.third = account;
        this.text = text;
    }

    public MultiActionLambda(Object target, Object extra, Object text, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.text = text;
        this.third = third;
    }

    public MultiActionLambda(Function1 target, String text, String extra, Function1 third) {
        this.kind = 8;
        this.target = target;
        this.text = text;
        this.extra = extra;
        this.third = third;
    }

    public MultiActionLambda(TaxiRequestRideViewModel target, MutableState third, Context extra, MutableState text) {
        this.kind = 7;
        this.target = target;
        this.third = third;
        this.extra = extra;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                VelnoLiaViewModel viewModel = (VelnoLiaViewModel) this.target;
                CalendarMonth month = (CalendarMonth) this.extra;
                int year = month.year;
                // The day comes from the label text, so "15" gives day 15; a non-numeric label
                // throws NumberFormatException, and a day past the month's end makes
                // LocalDateTime.of throw DateTimeException.
                int day = Integer.parseInt((String) this.text);
                MutableState timeState = (MutableState) this.third;
                // Hour and minute are kept from the current value in timeState, so only the date
                // part changes before the result is written to the view model's startDate.
                int hour = ((LocalDateTime) timeState.getValue()).getHour();
                int minute = ((LocalDateTime) timeState.getValue()).getMinute();
                LocalDateTime time = LocalDateTime.of(year, month.monthNumber, day, hour, minute);
                viewModel.startDate.setValue(time);
                return Unit.INSTANCE;
            }
            case 1: {
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                holder.getClass();
                LinkAuthAction action = (LinkAuthAction) this.extra;
                boolean isSheetInput = action instanceof SheetInputAction;
                String requestText = (String) this.text;
                PaymentResult result;
                // Sheet input goes through buildConfirmParams, as in kind 2. A card action builds
                // an off-session request by hand, and any other action type throws
                // UnexpectedBranchException.
                if (isSheetInput) {
                    result = holder.buildConfirmParams(((SheetInputAction) action).input, (LinkAccount) this.third, requestText);
                } else {
                    if (!(action instanceof CardAuthAction)) {
                        throw new UnexpectedBranchException(0);
                    }
                    LinkAuthEvent event = (LinkAuthEvent) holder.payload;
                    PaymentLauncherConfig config = event.config;
                    CardAuthAction cardAction = (CardAuthAction) action;
                    String cardId = cardAction.card.getId();
                    String email = cardAction.contact.email;
                    CardDetails cardDetails = new CardDetails(null, cardAction.card.getNumber(), new CardInfo(cardAction.card.getNumber()), 3455);
                    CardBrandInfo brand = CardBrandInfo.Card;
                    CheckoutState checkoutState = new CheckoutState(cardId, null, false, email, brand, null, null, cardDetails, null, null, null, null, null, null, null, null, null, null, 32768);
                    SessionUsage usage = SessionUsage.OffSession;
                    // The request text is dropped when it is null or when the event says to ignore
                    // input.
                    String usedText = requestText == null || event.ignoreInput ? null : requestText;
                    OffSessionParams params = new OffSessionParams(usedText, 2, usage);
                    PaymentRequest request = new PaymentRequest(checkoutState, params);
                    Appearance info = new Appearance();
                    result = new PaymentResult(config, request, info, event.resultCallback, event.isAuthorized);
                }
                return result;
            }
            case 2: {
                return ((MultiTypeHolder) this.target).buildConfirmParams((SheetInputState) this.extra, (LinkAccount) this.third, (String) this.text);
            }
            case 3: {
                ValueHolder holder = (ValueHolder) this.target;
                ComposeScope scope = (ComposeScope) this.extra;
                // Runs at most once per 250 ms.
                if (holder.value + 250 < SystemClock.elapsedRealtime()) {
                    // holder.value keeps the last accepted time in elapsedRealtime milliseconds,
                    // which count from boot and ignore wall-clock changes; with 1000 stored, a
                    // call at 1200 is dropped and one at 1300 launches RouteCheckContinuation.
                    holder.value = SystemClock.elapsedRealtime();
                    CoroutineLauncher.launch(scope, null, 0, new RouteCheckContinuation((NavController) this.text, (HostState) this.third, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object firstValue = ((ChatConfig) this.extra).getValue();
                Object secondValue = ((ChatConfig) this.text).getValue();
                Object thirdValue = ((ChatConfig) this.third).getValue();
                // Passes the three current config values in extra, text, third order and returns
                // whatever the function returns.
                return ((Function3) this.target).invoke(firstValue, secondValue, thirdValue);
            }
            case 5: {
                boolean enabled = ((Boolean) ((MutableState) this.third).getValue()).booleanValue();
                // When the flag is true, an intent built from the context is launched; otherwise
                // the event source is triggered, so exactly one of the two happens.
                if (enabled) {
                    Intent intent = AndroidUtils.createIntent((Context) this.extra);
                    ((ActivityLauncher) this.target).launch(intent, null);
                } else {
                    ((EventSource) this.text).trigger();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                UserState state = (UserState) this.target;
                // Only a UserLimitedState opens its URL; any other state does nothing.
                if (state instanceof UserLimitedState) {
                    RideScreenState screen = (RideScreenState) this.extra;
                    String url = ((UserLimitedState) state).url;
                    ComposeScope scope = (ComposeScope) this.text;
                    Activity activity = (Activity) this.third;
                    UrlDispatcher.openUrl(screen.navigator, scope, activity, url);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                TaxiClassesResponseSuccess response = (TaxiClassesResponseSuccess) ((MutableState) this.third).getValue();
                // Nothing happens if no bounds can be built or the map state holds no map;
                // otherwise the camera moves to the bounds, using 90 converted to pixels for this
                // context as padding.
                AnimateCameraLatLngBounds update = ((TaxiRequestRideViewModel) this.target).buildBounds(response);
                if (update != null) {
                    GoogleMap map = (GoogleMap) ((MutableState) this.text).getValue();
                    if (map != null) {
                        int px = (int) AndroidUtils.toPixels(90.0f, (Context) this.extra);
                        CameraUtils.moveCamera(map, update.latLngBounds, px);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 8 and any other kind not listed; ContinueWithPhone gets text,
                // extra and third in that order, and the target callback receives it.
                ContinueWithPhone phone = new ContinueWithPhone((String) this.text, (String) this.extra, (Function1) this.third);
                ((Function1) this.target).invoke(phone);
                return Unit.INSTANCE;
            }
        }
    }
}
