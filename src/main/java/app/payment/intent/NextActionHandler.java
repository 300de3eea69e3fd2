/*
 * Handles a payment's next action by choosing a handler based on the next action's redirect URL.
 * With a URL, the work goes to redirectHandler. Without one, an analytics error event is tracked
 * first and the work goes to intentHandler. A suspension marker from either handler is passed up;
 * otherwise Unit is returned.
 */
package app.payment.intent;

import app.camera.DependencyProvider;
import app.payment.auth.AuthParams;

import com.stripe.android.model.StripeIntent;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import coroutine.core.DispatcherHolder;
import coroutine.CoroutineSingletons;
import coroutine.scheduling.DefaultScheduler;
import coroutine.scheduling.IoScheduler;

import kotlin.Unit;
import lang.collections.EmptyMap;
import lang.collections.EmptySet;
import lang.collections.ListsKt;

import payment.config.PaymentConfig;
import payment.config.PaymentConfigHolder;
import payment.errors.VoucherErrorCode;
import payment.events.AnalyticsEventBuilder;
import payment.model.NextActionData;
import payment.model.PaymentLauncherConfig;
import payment.request.AnalyticsEventFactory;
import payment.request.AnalyticsTracker;
import payment.request.NextActionParams;

public final class NextActionHandler extends NextActionHandlerBase {
    public final FileListViewModel redirectHandler;
    public final IntentHandler intentHandler;
    public final Context context;

    public NextActionHandler(FileListViewModel redirectHandler, IntentHandler intentHandler, Context context) {
        this.redirectHandler = redirectHandler;
        this.intentHandler = intentHandler;
        this.context = context;
    }

    @Override
    public final Object handleNextAction(AuthParams authParams, PaymentLauncherConfig config, NextActionParams params, HandlerContinuation continuation) {
        Unit unit = Unit.INSTANCE;
        try {
            NextActionData nextActionData = (NextActionData) config.getNextAction();
            String str = nextActionData.getRedirectUrl();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The missing-URL event is tracked every time this branch runs, before the intent
            // handler is called.
            if (str == null) {
                EmptySet set = EmptySet.INSTANCE;
                // The tracker and event factory are built fresh on each such call, from the
                // application context, the default payment config and the IO scheduler.
                Context applicationContext = this.context.getApplicationContext();
                PaymentConfig paymentConfig = PaymentConfigHolder.DEFAULT;
                DefaultScheduler defaultScheduler = DispatcherHolder.DEFAULT;
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(paymentConfig, IoScheduler.INSTANCE);
                AnalyticsEventFactory analyticsEventFactory = new AnalyticsEventBuilder(applicationContext, new DependencyProvider(applicationContext, 1), set);
                VoucherErrorCode voucherErrorCode = VoucherErrorCode.MISSING_HOSTED_VOUCHER_URL;
                StripeIntent.NextActionType nextActionType = config.getNextActionType();
                // The event carries one entry, next_action_type. When the config has no next
                // action type, an empty string is recorded.
                Map map = Collections.singletonMap("next_action_type", nextActionType != null ? nextActionType.a : "");
                analyticsTracker.track(analyticsEventFactory.create(voucherErrorCode, ListsKt.plus(EmptyMap.INSTANCE, map)));
                Object handleIntent = this.intentHandler.handleIntent(authParams, config, params, continuation);
                // COROUTINE_SUSPENDED must be returned as is, so the caller suspends and is
                // resumed later. Any other result ends the call with Unit.
                if (handleIntent == coroutineSingletons) {
                    return handleIntent;
                }
            } else {
                Object redirect = this.redirectHandler.redirect(authParams, config, params, continuation);
                if (redirect == coroutineSingletons) {
                    return redirect;
                }
            }
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument under an unchecked type parameter, so checked exceptions pass through
     * without a throws clause. It never returns, so the caller's own throw never runs.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
