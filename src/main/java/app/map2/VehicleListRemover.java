/*
 * Coroutine block that makes an incoming SelectedPricingPackage the selected package for its
 * vehicle model and returns true. Inside one mutable snapshot it drops every stored package with
 * the same model id and appends the new one, so the read and the write apply together.
 */
package app.map2;

import androidx.compose.runtime.snapshots.Snapshot;

import app.pricing.SelectedPricingPackage;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VehicleListRemover extends SuspendLambda implements Function2<SelectedPricingPackage, Continuation<? super Boolean>, Object> {
    /**
     * Filled by create with the argument of the call; cast to SelectedPricingPackage in
     * invokeSuspend.
     */
    public Object selection;

    public final SharingViewModel viewModel;

    public VehicleListRemover(SharingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        VehicleListRemover selection = new VehicleListRemover(this.viewModel, completion);
        selection.selection = obj;
        return selection;
    }

    @Override
    public final Object invoke(SelectedPricingPackage selectedPricingPackage, Continuation<? super Boolean> continuation) {
        return ((VehicleListRemover) create(selectedPricingPackage, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SelectedPricingPackage selectedPayment = (SelectedPricingPackage) this.selection;
        SharingViewModel viewModel = this.viewModel;
        // Replace the package of the same model inside one mutable snapshot.
        Snapshot.Companion.withMutableSnapshot(() -> {
            List<SelectedPricingPackage> remaining = new ArrayList<>();
            for (Object element : (Iterable) viewModel.getSelectedPricingPackages()) {
                SelectedPricingPackage pricingPackage = (SelectedPricingPackage) element;
                // Example: stored packages for models 1 and 2, with a new package for model 2,
                // keep only model 1's package before the new one is appended.
                if (pricingPackage.getModelId() != selectedPayment.getModelId()) {
                    remaining.add(pricingPackage);
                }
            }
            // The new package always goes to the end, so the order changes even on a replacement;
            // if each model had at most one package before, that still holds afterwards.
            viewModel.setSelectedPricingPackages(CollectionsKt.plus(remaining, selectedPayment));
            return Unit.INSTANCE;
        });
        return Boolean.TRUE;
    }
}
