/*
 * Handles a WebPaymentResult by invalidating the view model's top-up options fetcher and then
 * resetting the current payment action to None inside a nested mutable snapshot of the current
 * one. The result is cast but otherwise ignored, and invoke and invokeSuspend both report true
 * when they finish.
 */
package app.wallet;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import webpayment.WebPaymentResult;

public final class WalletRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletViewModel viewModel;

    public WalletRefreshEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalletRefreshEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WalletRefreshEffect) create((WebPaymentResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WalletViewModel walletViewModel = this.viewModel;
        // Invalidation comes first, so it stays in effect even when the snapshot step below
        // throws.
        walletViewModel.getTopUpOptionsFetcher().invalidate();
        // Applies the change in a nested mutable snapshot of the current one.
        Snapshot current = Snapshot.Companion.getCurrent();
        MutableSnapshot mutable;
        if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot) current;
        } else {
            mutable = null;
        }
        if (mutable != null) {
            // A null nested snapshot is treated like a read-only current snapshot and ends in the
            // exception below.
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot(null, null);
            if (nested != null) {
                try {
                    // unsafeEnter makes the nested snapshot current and returns the previous one,
                    // restored by unsafeLeave even if setAction throws.
                    Snapshot previous = nested.unsafeEnter();
                    try {
                        walletViewModel.setAction(PaymentState.None);
                    } finally {
                        nested.unsafeLeave(previous);
                    }
                    // check() turns a failed apply into an exception; the outer finally still
                    // disposes the nested snapshot.
                    nested.apply().check();
                } finally {
                    nested.dispose();
                }
                return Boolean.TRUE;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
