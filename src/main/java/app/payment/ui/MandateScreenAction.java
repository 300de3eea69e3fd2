/*
 * Holds the arguments of one MandateScreen call and replays them when Compose restarts that scope.
 * invoke ignores its int argument and calls MandateScreen with the stored values and the given
 * composer.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MandateScreenAction implements Function2 {

    public final String mandateText;
    public final boolean enabled;
    public final boolean loading;
    public final Modifier modifier;
    public final Marker marker;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public final int changed;
    public final int changedAux;

    public MandateScreenAction(
            String str,
            boolean z,
            boolean z2,
            Modifier modifier,
            Marker marker,
            Function0 onConfirm,
            Function0 onDismiss,
            int i,
            int i2
    ) {
        this.mandateText = str;
        this.enabled = z;
        this.loading = z2;
        this.modifier = modifier;
        this.marker = marker;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = i;
        this.changedAux = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags, as Compose expects for a
        // restarted call; changedAux is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onDismiss = this.onDismiss;
        int i = this.changedAux;
        MandateScreenKt.MandateScreen(this.mandateText, this.enabled, this.loading, this.modifier, this.marker, this.onConfirm, onDismiss, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
