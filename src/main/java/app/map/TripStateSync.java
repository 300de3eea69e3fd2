/*
 * Suspend body that keeps the view model's MapFragmentState in step with the StartupFlow value
 * held in a Compose state. A null value does nothing. A value equal to the stored subscription
 * also does nothing, so repeated runs with the same value have no effect. A new value first resets
 * the fragment state and then replaces its subscription.
 */
package app.map;

import kotlin.ResultKt;

import app.map.flow.MapFragmentState;

import app.startup3.StartupFlow;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class TripStateSync
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public final MapViewModel viewModel;

    public TripStateSync(
            MutableState stateHolder,
            MapViewModel viewModel,
            Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TripStateSync(stateHolder, viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        TripStateSync sync =
                (TripStateSync) create((CoroutineScope) value, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        StartupFlow startupState = (StartupFlow) stateHolder.getValue();
        if (startupState == null) {
            return Unit.INSTANCE;
        }
        MapFragmentState locationSource = viewModel.getMapFragmentState();
        // The comparison is by reference, which for enum constants matches equality.
        if (startupState != locationSource.subscription) {
            locationSource.reset();
            // The value is stored after reset, so the new subscription is in place even if reset
            // changes that field.
            locationSource.subscription = startupState;
        }
        return Unit.INSTANCE;
    }
}
