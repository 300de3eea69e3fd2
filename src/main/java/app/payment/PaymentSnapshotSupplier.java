/*
 * Zero-argument function over the payment view model's add-payment-method action. Kind 0 returns
 * the current action. Any other kind sets it to an empty string between child.j() and
 * i_2.p(previous), then returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import N0.e_2;
import N0.i_2;
import N0.p_2;

public final class PaymentSnapshotSupplier implements Function0 {
    public final int kind;
    public final PaymentMethodViewModel viewModel;

    public PaymentSnapshotSupplier(PaymentMethodViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PaymentMethodViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                InProgressSuffix companion = PaymentMethodViewModel.Companion;
                return viewModel.getAddPaymentMethodAction();
            }
            default: {
                i_2 snapshot = p_2.k();
                e_2 mutable;
                // Goes on only when the value from p_2.k() is an e_2 and C(null, null) gives a
                // non-null child. Otherwise the IllegalStateException below is thrown and nothing
                // is cleared.
                if (snapshot instanceof e_2) {
                    mutable = (e_2) snapshot;
                } else {
                    mutable = null;
                }
                if (mutable != null) {
                    e_2 child = mutable.C(null, null);
                    if (child != null) {
                        try {
                            i_2 previous = child.j();
                            try {
                                InProgressSuffix companion = PaymentMethodViewModel.Companion;
                                viewModel.setAddPaymentMethodAction("");
                            } finally {
                                // This call sits in a finally block, so p(previous) runs even if
                                // the setter throws.
                                i_2.p(previous);
                            }
                            child.v().c();
                        } finally {
                            // child.c() also runs in a finally block, including when v().c()
                            // throws.
                            child.c();
                        }
                        return Unit.INSTANCE;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
        }
    }
}
