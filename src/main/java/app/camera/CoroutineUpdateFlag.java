/*
 * Suspend lambda that decides whether to show a permission request. Given a non-null answer, it
 * writes to the state whether the request is unnecessary and, when one is needed, launches the
 * request for the held multi-permission state.
 */
package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineUpdateFlag extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean value;
    public final com.google.accompanist.permissions.MultiplePermissionsState viewModel;
    public final androidx.compose.runtime.MutableState stateRef;

    public CoroutineUpdateFlag(Boolean value, com.google.accompanist.permissions.MultiplePermissionsState viewModel, androidx.compose.runtime.MutableState stateRef, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.viewModel = viewModel;
        this.stateRef = stateRef;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CoroutineUpdateFlag(this.value, this.viewModel, this.stateRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineUpdateFlag)this.create(((kotlinx.coroutines.CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        Boolean current = this.value;
        // A null value means no decision yet, so neither the state nor the request is touched.
        if(current != null) {
            com.google.accompanist.permissions.MultiplePermissionsState source = this.viewModel;
            // Example: value false, not all permissions granted and no rationale to show gives
            // true, so the state gets false and the request launches. Value true, or any case that
            // is granted or shows a rationale, gives false, so the state gets true.
            boolean shouldRequest = !source.getAllPermissionsGranted() && !source.getShouldShowRationale() && !current.booleanValue();
            Boolean newValue = !shouldRequest;
            this.stateRef.setValue(newValue);
            if(shouldRequest) {
                source.launchMultiplePermissionRequest();
            }
        }
        return unit;
    }
}
