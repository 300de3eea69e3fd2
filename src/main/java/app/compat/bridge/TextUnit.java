package app.compat.bridge;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Calls of androidx.compose.ui.unit.TextUnitKt for compiled Compose written in Kotlin, with the
 * text unit as its packed long value.
 */
public final class TextUnit {
    private TextUnit() {
    }

    /** Int.sp: the value in scaled pixels. */
    public static long getSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
