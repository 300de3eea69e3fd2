/*
 * Coroutine body that turns a payment-method selection result into the view model's corporate
 * payment method. create copies the incoming PaymentMethodSelectedResult into a fresh instance
 * bound to the same view model, and invoke runs that copy's invokeSuspend. invokeSuspend writes
 * the new method inside a nested Compose mutable snapshot and returns Boolean.TRUE only once that
 * write has been applied.
 */
package app.renlalor;

import app.payment.PaymentMethodSelectedResult;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import tormevan.rider.data.payment.CorporatePaymentMethod;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class AddCorporatePaymentMethod extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend reads it back as a
     * PaymentMethodSelectedResult.
     */
    public Object accountInput;
    public final RenlaLorViewModel viewModel;

    public AddCorporatePaymentMethod(RenlaLorViewModel renlaLorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddCorporatePaymentMethod addCorporatePaymentMethod = new AddCorporatePaymentMethod(this.viewModel, continuation);
        addCorporatePaymentMethod.accountInput = value;
        return addCorporatePaymentMethod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds its own instance through create, so separate selections never share
        // accountInput.
        return ((AddCorporatePaymentMethod) create((PaymentMethodSelectedResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PaymentMethodSelectedResult newMethod = (PaymentMethodSelectedResult) this.accountInput;
        RenlaLorViewModel renlaLorViewModel = this.viewModel;
        Snapshot currentSnapshot$iv = SnapshotKt.currentSnapshot();
        // A nested writable snapshot can only come from a mutable current snapshot; otherwise this
        // stays null and the method ends in the exception below.
        MutableSnapshot mutableSnapshot = currentSnapshot$iv instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot$iv : null;
        MutableSnapshot newWriteObserver$iv = mutableSnapshot != null ? mutableSnapshot.takeNestedMutableSnapshot(null, null) : null;
        if (newWriteObserver$iv != null) {
            try {
                Snapshot previous$iv = newWriteObserver$iv.makeCurrent();
                try {
                    // Only the id and title of the selection are carried into the stored method.
                    CorporatePaymentMethod method = new CorporatePaymentMethod(newMethod.getId(), newMethod.getTitle());
                    renlaLorViewModel.getPaymentMethod().setValue(method);
                } finally {
                    // Restored in finally so the previous snapshot is current again even if the
                    // write throws.
                    newWriteObserver$iv.restoreCurrent(previous$iv);
                }
                // apply publishes the write to the parent snapshot and check throws if that apply
                // did not succeed, so TRUE is reached only after a successful apply.
                newWriteObserver$iv.apply().check();
            } finally {
                // Disposed on every path, including a failed apply, so the nested snapshot is not
                // left open.
                newWriteObserver$iv.dispose();
            }
            return Boolean.TRUE;
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
