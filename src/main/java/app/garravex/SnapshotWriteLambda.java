/*
 * Suspend body that copies the view model's access code into its access-code field inside a nested
 * mutable snapshot, then sets the loading flow to false. invoke builds a fresh instance through
 * create, which discards its first argument, runs invokeSuspend at once with Unit, and returns
 * Boolean.FALSE whatever invokeSuspend returned.
 */
package app.garravex;

import kotlinx.coroutines.flow.MutableStateFlow;

import snapshot.MutableStateSnapshot;
import snapshot.SnapshotRegistry;
import snapshot.StateSnapshot;

import kotlin.ResultKt;

import app.ui.util.InputFieldState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

public final class SnapshotWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every copy made through create; its access code is read and its field and loading
     * flow are written.
     */
    public final JoinFleetViewModel viewModel;

    public SnapshotWriteLambda(JoinFleetViewModel joinFleetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = joinFleetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SnapshotWriteLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SnapshotWriteLambda) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JoinFleetViewModel viewModel = this.viewModel;
        // invoke passes Unit, so this throws only when resumed with a failure by another caller.
        ResultKt.throwOnFailure(obj);
        StateSnapshot current = SnapshotRegistry.current();
        MutableStateSnapshot mutableSnapshot;
        if (current instanceof MutableStateSnapshot) {
            mutableSnapshot = (MutableStateSnapshot) current;
        } else {
            mutableSnapshot = null;
        }
        // Only a mutable current snapshot can produce a nested mutable one; a read-only or null
        // current snapshot falls through to the exception below.
        if (mutableSnapshot != null) {
            MutableStateSnapshot nested = mutableSnapshot.takeNested(null, null);
            if (nested != null) {
                // Write the access code inside a nested mutable snapshot and apply it
                try {
                    // makeCurrent returns the prior snapshot so the finally block can reinstate it
                    // even if building or storing the field value throws.
                    StateSnapshot previous = nested.makeCurrent();
                    try {
                        InputFieldState value = InputFieldState.of(viewModel.getAccessCode(), null);
                        KProperty property = JoinFleetViewModel.delegatedProperties[0];
                        viewModel.set_accessCodeField(value);
                    } finally {
                        StateSnapshot.restoreCurrent(previous);
                    }
                    // apply runs after the previous snapshot is restored, so the write reaches the
                    // parent snapshot only here.
                    nested.apply().check();
                } finally {
                    // dispose runs whether apply and check succeed or throw.
                    nested.dispose();
                }
                // Loading is cleared only once the snapshot work finished without an exception.
                Boolean result = Boolean.FALSE;
                MutableStateFlow stateFlowHolder = viewModel.getLoadingState();
                stateFlowHolder.getClass();
                stateFlowHolder.setValue(result);
                return result;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
