package app.intercom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.theme.SwitchDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SwitchDefaults.Switch (kind 1): it calls the composable again with the
 * captured checked flag and content and the captured flags, bit 1 forced on.
 */
public final class LiveDataState implements Function2 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final int kind;

    public LiveDataState(Object first, Object second, int flags, int kind) {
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
            default:
                SwitchDefaults.Switch(((Boolean) this.first).booleanValue(), (ComposableLambdaImpl) this.second, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
