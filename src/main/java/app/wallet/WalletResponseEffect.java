/*
 * Applies a freshly loaded WalletResponse to the view model. It passes defaultState, through o, a
 * Boolean that is null when the response has no auto top-up value and otherwise the enabled flag.
 * If the selected top-up option index lies outside the response's option list, it replaces that
 * index with the response's default option, shifted from one-based to zero-based, or 0 when there
 * is no default.
 */
package app.wallet;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

import tormevan.rider.data.payment.WalletResponse;

public final class WalletResponseEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the WalletResponse handed to invoke; create stores it for invokeSuspend.
     */
    public Object response;

    public final WalletViewModel viewModel;

    public WalletResponseEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalletResponseEffect walletResponseEffect = new WalletResponseEffect(this.viewModel, continuation);
        walletResponseEffect.response = obj;
        return walletResponseEffect;
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        WalletResponseEffect walletResponseEffect = (WalletResponseEffect) create((WalletResponse) coroutine, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        walletResponseEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        ResultKt.throwOnFailure(obj);
        WalletResponse walletResponse = (WalletResponse) this.response;
        WalletViewModel walletViewModel = this.viewModel;
        MutableStateFlow stateFlow = walletViewModel.defaultState;
        // Null means the response carries no auto top-up value; otherwise the enabled flag is
        // boxed as it is.
        if (walletResponse.autoTopUpValue == null) {
            bool = null;
        } else {
            bool = Boolean.valueOf(walletResponse.autoTopUpEnabled);
        }
        stateFlow.o(bool);
        int size = walletResponse.topUpOptions.size();
        int i = walletViewModel.getSelectedTopUpOptionIndex();
        // Example: with 4 options, an index of 4 or -1 triggers the reset while 0 to 3 are kept;
        // with an empty list every index is out of range, so the reset always runs.
        if (i < 0 || i >= size) {
            // Applies the change in a nested mutable snapshot of the current one.
            N0.i_2 current = N0.p_2.k();
            N0.e_2 mutable;
            if (current instanceof N0.e_2) {
                mutable = (N0.e_2) current;
            } else {
                mutable = null;
            }
            N0.e_2 nested;
            // If the current snapshot is not an N0.e_2, or C returns null, this throws after
            // defaultState has already been updated and leaves the index unchanged.
            if (mutable == null || (nested = mutable.C(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                N0.i_2 previous = nested.j();
                try {
                    Number defaultOption = walletResponse.defaultOption;
                    int index;
                    if (defaultOption != null) {
                        // The default is one-based: a default of 3 selects index 2, and a default
                        // of 0 gives -1, which is stored without a range check.
                        int option = defaultOption.intValue() - 1;
                        index = new Integer(option).intValue();
                    } else {
                        // With no default the first option, index 0, is selected.
                        index = 0;
                    }
                    KProperty property = WalletViewModel.properties[1];
                    Integer value = index;
                    // The write goes through the delegate with properties[1] as its KProperty.
                    walletViewModel.selectedTopUpOptionIndexDelegate.setValue(value, property);
                } finally {
                    N0.i_2.p(previous);
                }
                nested.v().c();
            } finally {
                // Runs even when the write or the apply step throws.
                nested.c();
            }
        }
        return Unit.INSTANCE;
    }
}
