/*
 * Runs as a two-state suspend lambda: create builds a fresh instance around the caller's
 * continuation, invoke starts it, and invokeSuspend writes the push's screen through the app
 * preferences data store's edit call. If that edit suspends, the coroutine machinery calls
 * invokeSuspend again with label 1, which only rethrows a failed result and finishes.
 */
package app.di3;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import app.preferences.SetDeepLinkScreen;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;
import tormevan.app.RiderApplication;

/**
 * Coroutine body of a push notification click: stores the screen that the push names as the
 * deep-link screen, which the app opens when it comes to the front.
 */
public final class OpenScreenAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before the edit starts, 1 after it was issued; any other value means
     * invokeSuspend ran without invoke.
     */
    public int label;
    public final RiderApplication application;
    public final JSONObject data;

    public OpenScreenAction(RiderApplication application, JSONObject data, Continuation completion) {
        super(2, completion);
        this.application = application;
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; a new instance starts at label 0, so one run's progress
        // never carries into another.
        return new OpenScreenAction(this.application, this.data, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OpenScreenAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The click handler only starts this for a push that has a "screen" field.
                String screen = this.data.optString("screen");
                DataStore dataStore = this.application.getAppPreferencesRepository().dataStore;
                // Set before the call so that a resumption after suspension lands in case 1
                // instead of repeating the edit.
                this.label = 1;
                if (PreferencesKt.edit(dataStore, new SetDeepLinkScreen(screen, null), this) == suspended) {
                    return suspended;
                }
                break;
            // Resumed once the edit finished: throwOnFailure rethrows any failure of the write.
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
