/*
 * Layout callback that records where an autofill node sits. Each call turns the given
 * LayoutCoordinates into window bounds and stores them as the node's bounding box.
 * AutofillVisibilityCallback's node-first variant checks that box before acting.
 */
package ui.autofill;

import androidx.compose.ui.autofill.AutofillNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusStateCallback implements Function1 {
    public final int kind;
    public final AutofillNode focusState;

    /**
     * kind comes from the caller. The branches below behave the same for every value.
     */
    public FocusStateCallback(AutofillNode focusStateHolder, int i) {
        this.kind = i;
        this.focusState = focusStateHolder;
    }

    // Keeps the node's bounding box in step with its position in the window
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        switch (i) {
            case 0:
                Rect boundsValueE = LayoutCoordinatesKt.boundsInWindow(coordinates);
                this.focusState.setBoundingBox(boundsValueE);
                return Unit.INSTANCE;
            default:
                Rect boundsValueE2 = LayoutCoordinatesKt.boundsInWindow(coordinates);
                this.focusState.setBoundingBox(boundsValueE2);
                return Unit.INSTANCE;
        }
    }
}
