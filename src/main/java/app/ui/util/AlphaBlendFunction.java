package app.ui.util;

import W0.Color;
import W0.T_2;

import kotlin.jvm.functions.Function1;

/**
 * Default colorTransform: it blends the shared 30% black scrim over the given color so the bar
 * gets darker.
 */
public final class AlphaBlendFunction implements Function1 {
    public static final AlphaBlendFunction INSTANCE = new AlphaBlendFunction();

    @Override
    public final Object invoke(Object obj) {
        long value = ((Color) obj).a;
        // The scrim is the foreground, so the result is the input color shaded by 30% black.
        long blended = T_2.n(SystemBarsKt.scrimColor, value);
        return new Color(blended);
    }
}
