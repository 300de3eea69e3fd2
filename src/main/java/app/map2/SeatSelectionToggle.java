/*
 * Coroutine block that applies one add-on checkbox change to the view model's filterState, a set
 * of (add-on id, vehicle model id) pairs, and returns true. create stores the incoming
 * AddonCheckChangeResult in key for invokeSuspend to read.
 */
package app.map2;

import app.addoninfo.AddonCheckChangeResult;

import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SeatSelectionToggle extends SuspendLambda implements Function2<AddonCheckChangeResult, Continuation<? super Boolean>, Object> {
    public Object key;

    public final SharingViewModel viewModel;

    public SeatSelectionToggle(SharingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        SeatSelectionToggle seatSelectionToggle = new SeatSelectionToggle(this.viewModel, completion);
        seatSelectionToggle.key = obj;
        return seatSelectionToggle;
    }

    @Override
    public final Object invoke(AddonCheckChangeResult addonCheckChangeResult, Continuation<? super Boolean> continuation) {
        return ((SeatSelectionToggle) create(addonCheckChangeResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        AddonCheckChangeResult result = (AddonCheckChangeResult) this.key;
        // Works on a copy, so the set held by filterState is not changed in place; a new set is
        // written back at the end.
        Set mutableSet = CollectionsKt.toMutableSet((Iterable) this.viewModel.filterState.getValue());
        // The pair is the set's key: add-on 3 on model 5 is (3, 5), and the same add-on on another
        // model is a separate entry.
        Pair pair = new Pair(Boxing.boxInt(result.addonId), Boxing.boxInt(result.vehicleModelId));
        // Adding a pair that is already present, or removing one that is absent, leaves the set as
        // it was.
        if (result.selected) {
            mutableSet.add(pair);
        } else {
            mutableSet.remove(pair);
        }
        this.viewModel.filterState.setValue(mutableSet);
        return Boolean.TRUE;
    }
}
