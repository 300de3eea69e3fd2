/*
 * Coroutine body run with an AddonCheckChangeResult that adds or removes its addon id in the view
 * model's warningState set, stores the updated set, restarts the booking in the captured scope,
 * and returns true.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import app.addoninfo.AddonCheckChangeResult;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ToggleVehicleIdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final BookingViewModel2 viewModel;
    public final CoroutineScope scope;

    public ToggleVehicleIdLambda(BookingViewModel2 rentViewModel, CoroutineScope coroutineScope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
        this.scope = coroutineScope;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ToggleVehicleIdLambda toggleVehicleIdLambda = new ToggleVehicleIdLambda(this.viewModel, this.scope, continuation);
        toggleVehicleIdLambda.item = value;
        return toggleVehicleIdLambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        return (Boolean) ((ToggleVehicleIdLambda) create((AddonCheckChangeResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AddonCheckChangeResult addonCheckChangeResult = (AddonCheckChangeResult) this.item;
        // Works on a new mutable copy, so the set held in warningState is not changed in place
        // before the new value is stored.
        Set addonIds = CollectionsKt.toMutableSet((Iterable) this.viewModel.warningState.getValue());
        // Example: with {3, 5}, selecting 7 gives {3, 5, 7} and deselecting 5 gives {3}; adding an
        // id already present or removing an absent one leaves the set as it was.
        if (addonCheckChangeResult.selected) {
            addonIds.add(new Integer(addonCheckChangeResult.addonId));
        } else {
            addonIds.remove(new Integer(addonCheckChangeResult.addonId));
        }
        this.viewModel.warningState.setValue(addonIds);
        // Runs after the new set is stored, so the restarted booking sees the updated ids.
        this.viewModel.startBooking(this.scope);
        return Boolean.TRUE;
    }
}
