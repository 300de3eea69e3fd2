package app.compat.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Calls of androidx.compose.foundation.layout.RowKt for compiled Compose written in Kotlin,
 * which passes the composer itself.
 */
public final class Row {
    private Row() {
    }

    /** The measure policy of a Row with these arrangement and alignment, kept per composition. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
