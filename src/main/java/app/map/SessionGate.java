/*
 * Suspend body that chooses between proceeding and asking for permissions. It calls onProceed when
 * all permissions in the state are granted, when a rationale should be shown, or when the stored
 * preferences mark location as never-ask-again. Otherwise it launches the permission request.
 * invoke runs it synchronously.
 */
package app.map;

import com.google.accompanist.permissions.MultiplePermissionsState;

import androidx.compose.runtime.State;

import kotlin.ResultKt;

import app.preferences.AppPreferencesImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SessionGate
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState session;
    public final Function0 onProceed;
    public final State stateHolder;

    public SessionGate(
            MultiplePermissionsState session,
            Function0 onProceed,
            State stateHolder,
            Continuation completion) {
        super(2, completion);
        this.session = session;
        this.onProceed = onProceed;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionGate(session, onProceed, stateHolder, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SessionGate gate =
                (SessionGate) create((CoroutineScope) value, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        gate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        MultiplePermissionsState session = this.session;
        // The conditions short-circuit in order, so the preferences holder is read only when the
        // permissions are neither all granted nor due a rationale.
        if (session.getAllPermissionsGranted()
                || session.getShouldShowRationale()
                || ((AppPreferencesImpl) stateHolder.getValue()).getNeverAskAgainLocationPermission()) {
            onProceed.invoke();
        } else {
            // onProceed is not called on this branch.
            session.launchMultiplePermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
