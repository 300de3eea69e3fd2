package app.booking.ui;

import coroutine.impl.ArityLambda;

import java.util.Set;

import lambdas.Function2;

import collections.ListUtils;

import app.addoninfo.AddonCheckChangeResult;

import app.core.ResultUtils;

import app.functions.CoroutineScope;

import basics.Unit;

/**
 * Adds or removes an addon id in the set kept in warningState, then restarts booking.
 */
public final class ToggleVehicleIdLambda extends ArityLambda implements Function2 {
    public Object item;
    public final RentViewModel viewModel;
    public final CoroutineScope scope;

    public ToggleVehicleIdLambda(RentViewModel rentViewModel, CoroutineScope coroutineScope, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
        this.scope = coroutineScope;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(Object value, eh.d_2 continuation) {
        // The event value is stored on the fresh instance so invokeSuspend can read it.
        ToggleVehicleIdLambda toggleVehicleIdLambda = new ToggleVehicleIdLambda(this.viewModel, this.scope, continuation);
        toggleVehicleIdLambda.item = value;
        return toggleVehicleIdLambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        return (Boolean) ((ToggleVehicleIdLambda) create((AddonCheckChangeResult) value, (eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        AddonCheckChangeResult addonCheckChangeResult = (AddonCheckChangeResult) this.item;
        // Works on a mutable copy and then writes the whole copy back.
        Set addonIds = ListUtils.toMutableSet((Iterable) this.viewModel.warningState.getValue());
        // Adding an id that is already present, or removing one that is absent, leaves the set
        // unchanged. Booking restarts either way.
        if (addonCheckChangeResult.selected) {
            addonIds.add(new Integer(addonCheckChangeResult.addonId));
        } else {
            addonIds.remove(new Integer(addonCheckChangeResult.addonId));
        }
        // The state is updated before startBooking, so the booking starts with the new addon set.
        this.viewModel.warningState.updateState(null, addonIds);
        this.viewModel.startBooking(this.scope);
        return Boolean.TRUE;
    }
}
