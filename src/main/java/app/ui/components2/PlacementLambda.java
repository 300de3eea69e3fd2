/*
 * The placement step paired with MaxSizeMeasurePolicy. It keeps the draggable sheet anchors in
 * step with the stored size, then places every child at 0, 0. The anchors are rebuilt on the first
 * placement, or whenever the Closed position differs from minus the stored size. The offset state
 * works as a flag that is set to true the first time.
 */
package app.ui.components2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final D0.a0_2 $animatable;
    public final D0.e0_2 $offsetState;
    public final ArrayList $placeables;
    public final int $maxHeight;
    public final ChatRepository $scrollState;

    public PlacementLambda(final ChatRepository scrollState, final int maxHeight, final ArrayList placeables, final D0.e0_2 offsetState, final D0.a0_2 animatable) {
        this.$scrollState = scrollState;
        this.$maxHeight = maxHeight;
        this.$placeables = placeables;
        this.$offsetState = offsetState;
        this.$animatable = animatable;
    }

    @Override
    public final Object invoke(final Object o) {
        final m1.S_2 scope = (m1.S_2) o;
        final CalendarUiState a = this.$scrollState.draggableState;
        final MapDraggableAnchors anchors = a.getAnchors();
        final SheetPosition closed = SheetPosition.Closed;
        final float closedPosition = anchors.positionOf(closed);
        // The target Closed offset, so a $maxHeight of 300 gives -300.
        final float n = -(float) this.$maxHeight;
        final float width = SwipeSurface.MaxWidthDp;
        final D0.e0_2 offsetState = this.$offsetState;
        // Rebuild the anchors on first layout or when the closed position no longer matches the height.
        if (!(Boolean) offsetState.getValue() || closedPosition != n) {
            if (!(Boolean) offsetState.getValue()) {
                offsetState.setValue(Boolean.TRUE);
            }
            // The animatable is set to n before its value is read back as the Closed anchor, so
            // Closed gets the updated value.
            final D0.h0_2 h0_2 = (D0.h0_2) this.$animatable;
            h0_2.g(n);
            // A LinkedHashMap keeps Closed before Open in insertion order.
            final Map m = new LinkedHashMap<>();
            m.put(closed, h0_2.f());
            m.put(SheetPosition.Open, 0.0F);
            final MapDraggableAnchors mapDraggableAnchors = new MapDraggableAnchors(m);
            // If the current offset is a number, the sheet snaps to the anchor closest to it,
            // falling back to the current target value when there is none. A NaN offset uses the
            // target value directly.
            final boolean naN = Float.isNaN(a.offset.f());
            final D0.E_2 h = a.targetValue;
            Object value;
            if (!naN) {
                value = mapDraggableAnchors.closestAnchor(a.offset.f());
                if (value == null) {
                    value = h.getValue();
                }
            } else {
                value = h.getValue();
            }
            a.updateAnchors(mapDraggableAnchors, value);
        }
        final ArrayList placeables = this.$placeables;
        final int size = placeables.size();
        for (int i = 0; i < size; i++) {
            // Every child is placed at the origin, one on top of another.
            m1.S_2.f(scope, (m1.T_2) placeables.get(i), 0, 0);
        }
        return Zg.z_2.a;
    }
}
