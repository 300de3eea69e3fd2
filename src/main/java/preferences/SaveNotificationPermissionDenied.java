/*
 * Suspend lambda for a DataStore edit block that stores the never-ask-again flag for the
 * post-notification permission. create copies the flag onto a new instance bound to the
 * MutablePreferences receiver, and invoke runs the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveNotificationPermissionDenied extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Both true and false are stored as values, so writing false replaces an earlier true rather
     * than deleting the key.
     */
    public final boolean notificationNeverAsk;

    public Object prefs;

    public SaveNotificationPermissionDenied(boolean notificationNeverAsk, Continuation continuation) {
        super(2, continuation);
        this.notificationNeverAsk = notificationNeverAsk;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveNotificationPermissionDenied saveNotificationPermissionDenied = new SaveNotificationPermissionDenied(this.notificationNeverAsk, continuation);
        saveNotificationPermissionDenied.prefs = receiver;
        return saveNotificationPermissionDenied;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveNotificationPermissionDenied) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) prefs).set(PrefKeys.neverAskNotificationKey, notificationNeverAsk);
        return Unit.INSTANCE;
    }
}
