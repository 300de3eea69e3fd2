/*
 * Suspend lambda that drops a deselected pricing package from the SharingViewModel's selected
 * packages. The filtering and the write happen inside a nested mutable Compose snapshot that is
 * applied as one change, so readers see either the old list or the filtered one.
 */
package app.map2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import app.pricing.DeselectedPricingPackage;
import app.pricing.SelectedPricingPackage;

import kotlin.Unit;

public final class RemoveVehicleCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public RemoveVehicleCoroutine(SharingViewModel rideviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        RemoveVehicleCoroutine removevehiclecoroutine = new RemoveVehicleCoroutine(viewModel, continuation);
        // The DeselectedPricingPackage argument is kept here for invokeSuspend to read.
        removevehiclecoroutine.snapshotValue = obj;
        return removevehiclecoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((RemoveVehicleCoroutine)create((DeselectedPricingPackage)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        DeselectedPricingPackage deselected = (DeselectedPricingPackage)snapshotValue;
        SharingViewModel rideviewmodel = viewModel;
        Snapshot current = SnapshotKt.currentSnapshot();
        MutableSnapshot mutableSnapshot;
        if(current instanceof MutableSnapshot) {
            mutableSnapshot = (MutableSnapshot)current;
        } else {
            mutableSnapshot = null;
        }
        // A read-only current snapshot, or a nested snapshot that cannot be taken, falls through
        // to the IllegalStateException below.
        if(mutableSnapshot != null) {
            MutableSnapshot nested = mutableSnapshot.takeNestedMutableSnapshot(null, null);
            if (nested != null) {
                try {
                    Snapshot previous = nested.makeCurrent();
                    try {
                        Iterable packages = (Iterable)rideviewmodel.getSelectedPricingPackages();
                        ArrayList list = new ArrayList();
                        for (Object element : packages) {
                            // Every package with the matching id is removed, not only the first:
                            // ids 4, 9, 4 with packageId 4 leave just 9.
                            if (((SelectedPricingPackage) element).getId() != deselected.packageId) {
                                list.add(element);
                            }
                        }
                        rideviewmodel.setSelectedPricingPackages(list);
                    } finally {
                        // Restored in finally, so the previous snapshot is current again even if
                        // reading or setting the list throws.
                        nested.restoreCurrent(previous);
                    }
                    // check throws when the nested changes cannot be applied, and dispose still
                    // runs through the outer finally.
                    nested.apply().check();
                } finally {
                    nested.dispose();
                }
                // Returns TRUE only after a successful apply.
                return Boolean.TRUE;
            }
        }

        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }

    public final SharingViewModel viewModel;
    public Object snapshotValue;
}
