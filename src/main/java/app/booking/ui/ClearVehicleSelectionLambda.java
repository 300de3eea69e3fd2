/*
 * Coroutine body run with a DeselectedPricingPackage that resets the view model's selected package
 * id to -1 inside a nested Compose snapshot, commits it, and restarts the booking in the view
 * model's scope. When the id is already -1 it only reports true, so repeated deselection never
 * restarts the booking.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.pricing.DeselectedPricingPackage;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.Snapshot.Companion;

import kotlin.Unit;

public final class ClearVehicleSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel2 viewModel;

    public ClearVehicleSelectionLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearVehicleSelectionLambda(this.viewModel, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        // The Boolean cast holds because invokeSuspend returns Boolean.TRUE on every path that
        // does not throw; create drops the package value.
        return (Boolean) ((ClearVehicleSelectionLambda) create((DeselectedPricingPackage) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        KProperty[] properties = BookingViewModel2.delegatedProperties;
        BookingViewModel2 rentViewModel = this.viewModel;
        if (rentViewModel.getSelectedPackageId() != -1) {
            Snapshot current = Snapshot.Companion.getCurrent();
            MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
            MutableSnapshot nested;
            // A nested snapshot can only be taken from a mutable current snapshot; from a
            // read-only one this throws before any state changes.
            if (mutableSnapshot == null || (nested = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // The write happens while the nested snapshot is current, and the earlier snapshot
                // is restored even if the setter throws.
                Snapshot previous = nested.makeCurrent();
                try {
                    rentViewModel.setSelectedPackageId(-1);
                } finally {
                    nested.restoreCurrent(previous);
                }
                // apply publishes the write to the parent snapshot and check throws if that
                // failed; dispose still runs afterwards.
                nested.apply().check();
            } finally {
                nested.dispose();
            }
            rentViewModel.startBooking(androidx.lifecycle.ViewModelKt.getViewModelScope(rentViewModel));
        }
        return Boolean.TRUE;
    }
}
