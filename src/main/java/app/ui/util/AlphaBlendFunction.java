/*
 * Singleton function that unboxes a Compose color, blends it with SystemBarsKt.scrimColor through
 * compositeOver, and boxes the result again.
 */
package app.ui.util;

import app.compat.calls.Color;

import kotlin.jvm.functions.Function1;

public final class AlphaBlendFunction implements Function1 {
    public static final AlphaBlendFunction INSTANCE = new AlphaBlendFunction();

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException when obj is not a Compose Color.
        long value = Color.getValue((androidx.compose.ui.graphics.Color) obj);
        long blended = Color.compositeOver(SystemBarsKt.scrimColor, value);
        return Color.box(blended);
    }
}
