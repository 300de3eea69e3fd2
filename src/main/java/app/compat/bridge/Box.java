package app.compat.bridge;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Calls of androidx.compose.foundation.layout.BoxKt for compiled Compose written in Kotlin (the
 * library publishes this function for its inlined Box only).
 */
public final class Box {
    private Box() {
    }

    /** The measure policy of a Box with this content alignment, shared for the common ones. */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
