/*
 * Coroutine body that starts adding a payment method for a PaymentMethodViewModel. It first marks
 * the view model's add-payment-method action with an in-progress suffix inside a Compose snapshot.
 * It then decodes the selected add-payment-method JSON and branches on its amount. A positive
 * amount launches a charge request through CoroutineUtils.launchRequest with FetchChargeLambda,
 * StripeResponseHandler and ErrorRecoveryHandler, while zero or less clears the action to an empty
 * string. Every run goes through create, so each invocation works on a fresh instance holding the
 * same view model, scope and token.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;
import tormevan.rider.data.payment.AddPaymentMethod;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

public final class AddPaymentMethodAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel $receiver;
    public final CoroutineScope $scope;
    public final String $token;

    public AddPaymentMethodAction(PaymentMethodViewModel paymentMethodViewModel, CoroutineScope viewModelScope, String str, Continuation continuation) {
        super(2, continuation);
        this.$receiver = paymentMethodViewModel;
        this.$scope = viewModelScope;
        this.$token = str;
    }

    /**
     * Builds a new instance carrying the captured view model, scope and token with the given
     * continuation; the first argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPaymentMethodAction(this.$receiver, this.$scope, this.$token, continuation);
    }

    /**
     * The result of invokeSuspend is not passed on; the caller always receives Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddPaymentMethodAction addPaymentMethodAction = (AddPaymentMethodAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addPaymentMethodAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      try {
        PaymentMethodViewModel paymentMethodViewModel = this.$receiver;
        ResultKt.throwOnFailure(obj);
        // The change is made in its own mutable snapshot, so other readers see it only once apply
        // succeeds; check throws if applying fails.
        MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(null, null);
        try {
            Snapshot previous = snapshot.makeCurrent();
            try {
                PaymentMethodViewModel.Companion companion = PaymentMethodViewModel.Companion;
                String action = paymentMethodViewModel.getAddPaymentMethodAction();
                paymentMethodViewModel.setAddPaymentMethodAction(InProgressSuffix.withInProgressSuffix(action));
            } finally {
                // Restoring in finally puts the previous snapshot back even when the setter
                // throws.
                snapshot.restoreCurrent(previous);
            }
            snapshot.apply().check();
        } finally {
            // Disposal runs whether or not apply succeeded, so the snapshot is released on every
            // path.
            snapshot.dispose();
        }
        KProperty reflectMember = PaymentMethodViewModel.properties[1];
        String json = (String) paymentMethodViewModel.getSelectedAddPaymentMethod();
        Moshi.Builder jsonConfig = new Moshi.Builder();
        long amount = ((AddPaymentMethod) jsonConfig.build().adapter(AddPaymentMethod.class).fromJson(json)).amount;
        // The amount alone decides the branch: for example 500 launches the request, while 0 or -1
        // takes the else branch.
        if (amount > 0L) {
            CoroutineScope viewModelScope = this.$scope;
            FetchChargeLambda fetchChargeLambda = new FetchChargeLambda(paymentMethodViewModel, this.$token, amount, null);
            StripeResponseHandler stripeResponseHandler = new StripeResponseHandler(paymentMethodViewModel, null);
            ErrorRecoveryHandler errorRecoveryHandler = new ErrorRecoveryHandler(paymentMethodViewModel, null);
            // The view model's stateHolder and the scope given at construction are handed over
            // with the three lambdas; the token and amount reach the request only through
            // FetchChargeLambda.
            CoroutineUtils.launchRequest(paymentMethodViewModel.stateHolder, viewModelScope, null, fetchChargeLambda, stripeResponseHandler, errorRecoveryHandler, null, 34);
        } else {
            MutableSnapshot snapshot2 = Snapshot.Companion.takeMutableSnapshot(null, null);
            try {
                Snapshot previous2 = snapshot2.makeCurrent();
                try {
                    // Clearing the action uses a second snapshot with the same make-current,
                    // restore, apply and dispose order as the first.
                    paymentMethodViewModel.setAddPaymentMethodAction("");
                } finally {
                    snapshot2.restoreCurrent(previous2);
                }
                snapshot2.apply().check();
            } finally {
                snapshot2.dispose();
            }
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        // A failure, a checked one of the JSON decoding included, is rethrown unchanged.
        throw rethrow(thrown);
      }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
