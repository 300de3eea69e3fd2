package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.util.SystemBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the system bar previews, which take no parameters: it calls the preview
 * that its kind names again with the captured flags, bit 1 forced on (14 dark, 15 default, 16
 * light).
 */
public final class FlagsRestartLambda implements Function2 {
    public final int flags;
    public final int kind;

    public FlagsRestartLambda(int flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 14:
                SystemBarsKt.PreviewDarkSystemBars(composer, updatedFlags);
                break;
            case 15:
                SystemBarsKt.PreviewSystemBars(composer, updatedFlags);
                break;
            default:
                SystemBarsKt.PreviewLightSystemBars(composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
