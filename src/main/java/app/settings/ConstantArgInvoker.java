/*
 * Turns a one-argument action into a no-argument function: each call to invoke passes one value
 * picked by kind to the action, ignores what the action returns and yields Unit. The values are
 * singleton events, newly built objects, Booleans, a route string or null, so the action must
 * accept the type that its kind sends.
 */
package app.settings;

import app.apierror.ApiErrorDismiss;
import app.apierror.ApiErrorRetry;

import app.booking.ui.RentalBookingStarted;
import app.booking.ui.RentalLocationChanged;
import app.booking.ui.RentalVehicleChanged;
import app.booking.ui.RentalPaymentRequested;
import app.booking.ui.RentalWalletRequested;

import app.map.MapRefresh;

import app.ride2.RideFeedbackRequest;

import app.taxi.lookingdriver.LookingDriverDismiss;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

import linkflow.LinkFlowFinish;
import linkflow.LinkFlowResult;
import linkflow.LinkFlowStart;

import loading.LoadingHide;
import loading.LoadingShow;

import outdated.OutdatedAppConfirm;
import outdated.OutdatedAppDismiss;

import rental.UpcomingBookingsRequest;

import taxi.comment.CommentSubmit;

// Invokes the stored callback with a fixed argument chosen by kind.
public final class ConstantArgInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 to 28 each have their own case; any other value, for example 29 or -1, falls through
     * to CommentSubmit.
     */
    public final int kind;
    public final Function1 action;

    public ConstantArgInvoker(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Each branch calls the action exactly once before returning.
        switch (this.kind) {
            case 0:
                this.action.invoke(LinkFlowResult.CLOSED);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke(LinkFlowStart.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke(LinkFlowFinish.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kind 3 hands the action null rather than an object, so the receiver must tolerate a
            // null argument.
            case 3:
                this.action.invoke(null);
                return kotlin.Unit.INSTANCE;
            // Kinds 4 and 5 send the same ApiErrorRetry singleton, as kinds 14 and 15 send the
            // same route string and kinds 26 and 27 the same LookingDriverDismiss, so distinct
            // kinds can produce identical calls.
            case 4:
                this.action.invoke(ApiErrorRetry.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke(ApiErrorRetry.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke(ApiErrorDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke(OutdatedAppConfirm.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke(OutdatedAppDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke(LoadingShow.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke(LoadingHide.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 11 and 12 send FALSE then TRUE, while 16 and 17 send them in the opposite
            // order, so the Boolean a caller gets depends on the exact kind number.
            case 11:
                this.action.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Unlike the singleton cases, kinds 13 and 25 build a new object on every call, so
            // repeated invocations never pass the same instance.
            case 13:
                this.action.invoke(new MapRefresh());
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.invoke("rentalUpcomingBookingsRoute");
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.invoke("rentalUpcomingBookingsRoute");
                return kotlin.Unit.INSTANCE;
            case 16:
                this.action.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.action.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.action.invoke(RentalVehicleChanged.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.action.invoke(RentalWalletRequested.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.action.invoke(RentalBookingStarted.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.action.invoke(RentalPaymentRequested.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.action.invoke(RentalLocationChanged.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.action.invoke(PaymentSelection.GooglePay.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kind 24 also builds a new PaymentSelection.Link on each call, with false as its
            // first constructor argument, while kind 23 reuses the Google Pay singleton.
            case 24:
                this.action.invoke(new PaymentSelection.Link(false, 1, null));
                return kotlin.Unit.INSTANCE;
            case 25:
                this.action.invoke(new UpcomingBookingsRequest());
                return kotlin.Unit.INSTANCE;
            case 26:
                this.action.invoke(LookingDriverDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.action.invoke(LookingDriverDismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.action.invoke(RideFeedbackRequest.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke(CommentSubmit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
