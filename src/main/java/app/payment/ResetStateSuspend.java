/*
 * On a continuation event, clears the payment view model's add-payment-method action inside a
 * nested mutable Compose snapshot and completes with true. The write becomes visible outside only
 * when the nested snapshot applies successfully.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import continuations.ContinuationEvent;

public final class ResetStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;

    public ResetStateSuspend(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateSuspend) create((ContinuationEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PaymentMethodViewModel viewModel = this.viewModel;
        Snapshot snapshot = Snapshot.Companion.getCurrent();
        MutableSnapshot mutable;
        // A read-only current snapshot, or a null nested snapshot, ends in the
        // IllegalStateException below and leaves the action as it was.
        if (snapshot instanceof MutableSnapshot) {
            mutable = (MutableSnapshot) snapshot;
        } else {
            mutable = null;
        }
        if (mutable != null) {
            MutableSnapshot child = mutable.takeNestedMutableSnapshot(null, null);
            if (child != null) {
                try {
                    Snapshot previous = child.unsafeEnter();
                    try {
                        PaymentMethodViewModel.Companion companion = PaymentMethodViewModel.Companion;
                        viewModel.setAddPaymentMethodAction("");
                    } finally {
                        // unsafeLeave sits in a finally block, so the previous snapshot is
                        // restored on this thread even when the setter throws.
                        child.unsafeLeave(previous);
                    }
                    // check() throws if applying reports a failure, such as a conflicting write to
                    // the same state, so the clear is not silently lost.
                    child.apply().check();
                } finally {
                    // dispose runs on every path once the nested snapshot is taken, including a
                    // failed apply.
                    child.dispose();
                }
                return Boolean.TRUE;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
