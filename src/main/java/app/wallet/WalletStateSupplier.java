package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

/**
 * Kind 0 resets the action to None, kind 1 returns repository state, kind 2 returns the action,
 * and any other kind returns the selected top-up index.
 */
public final class WalletStateSupplier implements Function0 {

    public final int kind;

    public final WalletViewModel viewModel;

    public WalletStateSupplier(WalletViewModel walletViewModel, int i) {
        this.kind = i;
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        WalletViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                KProperty[] properties = WalletViewModel.properties;
                // Applies the change in a nested mutable snapshot of the current one.
                N0.i_2 current = N0.p_2.k();
                N0.e_2 mutable;
                if (current instanceof N0.e_2) {
                    mutable = (N0.e_2) current;
                } else {
                    mutable = null;
                }
                // Throws when the current snapshot is read-only.
                if (mutable != null) {
                    N0.e_2 nested = mutable.C(null, null);
                    if (nested != null) {
                        try {
                            N0.i_2 previous = nested.j();
                            try {
                                viewModel.setAction(PaymentState.None);
                            } finally {
                                // The previous snapshot is restored before applying, even if
                                // setAction threw.
                                N0.i_2.p(previous);
                            }
                            nested.v().c();
                        } finally {
                            nested.c();
                        }
                        return Unit.INSTANCE;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            case 1:
                return viewModel.repository.state;
            case 2: {
                KProperty[] properties = WalletViewModel.properties;
                KProperty property = WalletViewModel.properties[0];
                return (PaymentState) viewModel.actionDelegate.getValue(viewModel);
            }
            default: {
                KProperty[] properties = WalletViewModel.properties;
                return viewModel.getSelectedTopUpOptionIndex();
            }
        }
    }
}
