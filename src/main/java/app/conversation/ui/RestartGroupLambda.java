package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.auth.sms.PhoneConfirmationViewModel;
import app.ui.util.SystemBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Restart lambda of SystemBarsKt's lifecycle effects: LifecycleAwareEffect (kind 26) with the
 * captured config and callback, LifecycleCoroutineEffect (kind 3) with the captured view model
 * and block; each is called again with the captured flags, bit 1 forced on.
 */
public final class RestartGroupLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final int kind;

    public RestartGroupLambda(Object first, Object second, int flags, int kind) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 3:
                SystemBarsKt.LifecycleCoroutineEffect((PhoneConfirmationViewModel) this.first, (Function2) this.second, composer, updatedFlags);
                break;
            default:
                SystemBarsKt.LifecycleAwareEffect((StateFlow) this.first, (Function0) this.second, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
