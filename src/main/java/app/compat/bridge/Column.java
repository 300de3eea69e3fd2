package app.compat.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Calls of androidx.compose.foundation.layout.ColumnKt for compiled Compose written in Kotlin,
 * which passes the composer itself.
 */
public final class Column {
    private Column() {
    }

    /** The measure policy of a Column with these arrangement and alignment, kept per composition. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
