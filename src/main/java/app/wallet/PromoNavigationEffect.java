/*
 * Reacts to a ContinuationEvent result. If the view model's current action is PromoAddCard it
 * navigates to the add-promo route with the wallet's control-flow string. Whenever a nested
 * snapshot can be taken, it then resets the action to None inside a nested mutable snapshot of the
 * current one, so the write reaches other readers only once that snapshot is applied.
 */
package app.wallet;

import continuations.ContinuationEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.NavigateTo;

import app.ui.payment.AddPromoRoute;

import kotlin.reflect.KProperty;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import tormevan.app.ui.screens.addpromocode.AddPromoArgs;

public final class PromoNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletViewModel viewModel;

    public PromoNavigationEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PromoNavigationEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PromoNavigationEffect) create((ContinuationEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        KProperty[] properties = WalletViewModel.properties;
        WalletViewModel walletViewModel = this.viewModel;
        KProperty property = WalletViewModel.properties[0];
        // The action is read before the reset below, so the navigation decision uses the value in
        // place when the result arrived.
        if ((PaymentState) walletViewModel.currentAction() == PaymentState.PromoAddCard) {
            AddPromoArgs addPromoArgs = new AddPromoArgs(walletViewModel.getWalletArgs().getControlFlow());
            NavigateTo navigateTo = AddPromoRoute.routeFor(addPromoArgs);
            walletViewModel.getNavigationController().navigate(navigateTo);
        }
        // Applies the change in a nested mutable snapshot of the current one.
        Snapshot current = Snapshot.Companion.getCurrent();
        MutableSnapshot mutable;
        if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot) current;
        } else {
            mutable = null;
        }
        if (mutable != null) {
            // takeNestedMutableSnapshot may return null; that case and a read-only current
            // snapshot both fall through to the exception with no reset.
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot(null, null);
            if (nested != null) {
                try {
                    // unsafeEnter makes the nested snapshot current for this thread and returns
                    // the previous one, which unsafeLeave restores even if setAction throws.
                    Snapshot previous = nested.unsafeEnter();
                    try {
                        walletViewModel.setAction(PaymentState.None);
                    } finally {
                        nested.unsafeLeave(previous);
                    }
                    // apply() publishes the write to the parent snapshot and check() throws if
                    // applying failed, for example on a conflicting write.
                    nested.apply().check();
                } finally {
                    // Disposal runs whether applying succeeded or threw.
                    nested.dispose();
                }
                return Boolean.TRUE;
            }
        }
        // Any navigation above has already happened by the time this is thrown.
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
