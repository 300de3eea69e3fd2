/*
 * One Function0 class serving four view-model operations, chosen by kind: 0 resets the current
 * payment action to None inside a nested mutable snapshot and returns Unit, 1 returns the top-up
 * options fetcher's state, 2 returns the current action, and any other kind returns the selected
 * top-up option index.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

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
            // Throws IllegalStateException, leaving the action unchanged, when the current
            // snapshot is read-only or nesting fails.
            case 0: {
                KProperty[] properties = WalletViewModel.properties;
                // Applies the change in a nested mutable snapshot of the current one.
                Snapshot current = Snapshot.Companion.getCurrent();
                MutableSnapshot mutable;
                if (current instanceof MutableSnapshot) {
                    mutable = (MutableSnapshot) current;
                } else {
                    mutable = null;
                }
                if (mutable != null) {
                    MutableSnapshot nested = mutable.takeNestedMutableSnapshot(null, null);
                    if (nested != null) {
                        try {
                            // unsafeEnter returns the previous snapshot, which unsafeLeave
                            // restores even if setAction throws.
                            Snapshot previous = nested.unsafeEnter();
                            try {
                                viewModel.setAction(PaymentState.None);
                            } finally {
                                nested.unsafeLeave(previous);
                            }
                            // check() rethrows a failed apply after the previous snapshot has
                            // already been restored; disposal still follows.
                            nested.apply().check();
                        } finally {
                            nested.dispose();
                        }
                        return Unit.INSTANCE;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            case 1:
                return viewModel.getTopUpOptionsFetcher().getState();
            case 2: {
                KProperty[] properties = WalletViewModel.properties;
                KProperty property = WalletViewModel.properties[0];
                return (PaymentState) viewModel.currentAction();
            }
            default: {
                KProperty[] properties = WalletViewModel.properties;
                // The index is returned boxed as an Integer.
                return viewModel.getSelectedTopUpOptionIndex();
            }
        }
    }
}
