/*
 * Coroutine body run with a SelectedPricingPackage that makes its id the view model's selected
 * package id inside a nested Compose snapshot, commits that snapshot, then restarts the booking in
 * the view model's scope; it returns true whenever it does not throw.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.pricing.SelectedPricingPackage;

import kotlin.reflect.KProperty;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.Snapshot.Companion;

import kotlin.Unit;

public final class UpdateVehicleSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the package given to create; an instance built directly by the constructor leaves it
     * null.
     */
    public Object item;
    public final BookingViewModel2 viewModel;

    public UpdateVehicleSelectionLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        UpdateVehicleSelectionLambda updateVehicleSelectionLambda = new UpdateVehicleSelectionLambda(this.viewModel, continuation);
        updateVehicleSelectionLambda.item = value;
        return updateVehicleSelectionLambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        return (Boolean) ((UpdateVehicleSelectionLambda) create((SelectedPricingPackage) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SelectedPricingPackage selectedPricingPackage = (SelectedPricingPackage) this.item;
        KProperty[] properties = BookingViewModel2.delegatedProperties;
        BookingViewModel2 rentViewModel = this.viewModel;
        // Example: with selected id 4, a package with id 4 changes nothing and restarts nothing; a
        // package with id 9 sets 9 and restarts.
        if (selectedPricingPackage.getId() != rentViewModel.getSelectedPackageId()) {
            Snapshot current = Snapshot.Companion.getCurrent();
            MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
            MutableSnapshot nested;
            // Throws before any write if the current snapshot is read-only, since a nested mutable
            // snapshot cannot be taken from it.
            if (mutableSnapshot == null || (nested = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                Snapshot previous = nested.makeCurrent();
                try {
                    rentViewModel.setSelectedPackageId(selectedPricingPackage.getId());
                } finally {
                    // Restores the earlier current snapshot even when the setter throws, so later
                    // code does not run inside the nested one.
                    nested.restoreCurrent(previous);
                }
                // apply publishes the new id to the parent snapshot and check throws if that
                // failed; dispose then releases the nested snapshot in every case.
                nested.apply().check();
            } finally {
                nested.dispose();
            }
            rentViewModel.startBooking(androidx.lifecycle.ViewModelKt.getViewModelScope(rentViewModel));
        }
        return Boolean.TRUE;
    }
}
