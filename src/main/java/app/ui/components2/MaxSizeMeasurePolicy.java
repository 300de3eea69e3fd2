/*
 * A measure policy that measures each child with the same adjusted constraints and sizes the
 * layout to the largest child width and the largest child height. Placement is handed to a
 * PlacementLambda. The scroll state, offset state and animatable are not read here; they are
 * passed on so placement can rebuild the sheet anchors. The four intrinsic measurement methods
 * delegate to g.b.
 */
package app.ui.components2;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements m1.H_2 {
    public final D0.a0_2 animatable;
    public final D0.e0_2 offsetState;
    public final ChatRepository scrollState;

    public MaxSizeMeasurePolicy(final ChatRepository scrollState, final D0.e0_2 offsetState, final D0.a0_2 animatable) {
        super();
        this.scrollState = scrollState;
        this.offsetState = offsetState;
        this.animatable = animatable;
    }

    /**
     * This and the other intrinsic queries pass this policy, the receiver, the children and the
     * size argument straight to g.b helpers.
     */
    @Override
    public final int a(final m1.o_2 o_2, final List list, final int n) {
        return g.b.f(this, o_2, list, n);
    }

    @Override
    public final int b(final m1.o_2 o_2, final List list, final int n) {
        return g.b.b(this, o_2, list, n);
    }

    @Override
    public final int c(final m1.o_2 o_2, final List list, final int n) {
        return g.b.h(this, o_2, list, n);
    }

    @Override
    public final m1.I_2 d(final m1.J_2 scope, final List list, final long constraints) {
        // Children are measured with loose constraints; the layout takes the largest child size.
        final long b = K1.a_2.b(constraints, 0, 0, 0, 0, 10);
        // Each child is measured exactly once, in list order, before any sizing. The placeables
        // keep that order for placement.
        final ArrayList placeables = new ArrayList<>(list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            placeables.add(((m1.G_2) list.get(i)).t(b));
        }
        final boolean empty = placeables.isEmpty();
        int index = 1;
        Integer maxHeight = null;
        Integer maxWidth;
        // With no children both maxima stay null and fall back to 0, so the layout reports 0 by 0.
        if (empty) {
            maxWidth = null;
        } else {
            // The scan starts from the first child's width and runs from index 1 up to the index
            // returned by ah.o_2.h, inclusive, keeping the larger value. Widths 40, 90 and 60 give
            // 90.
            maxWidth = ((m1.T_2) placeables.get(0)).a;
            final int lastIndex = ah.o_2.h(placeables);
            if (1 <= lastIndex) {
                int widthIndex = 1;
                while (true) {
                    final Integer childWidth = ((m1.T_2) placeables.get(widthIndex)).a;
                    if (childWidth.compareTo(maxWidth) > 0) {
                        maxWidth = childWidth;
                    }
                    if (widthIndex == lastIndex) {
                        break;
                    }
                    widthIndex++;
                }
            }
        }
        final int n2;
        if (maxWidth != null) {
            n2 = maxWidth;
        } else {
            n2 = 0;
        }
        if (!placeables.isEmpty()) {
            // The same scan is done for heights, using index, which started at 1. Heights 30, 20
            // and 50 give 50.
            maxHeight = ((m1.T_2) placeables.get(0)).b;
            final int lastIndex = ah.o_2.h(placeables);
            if (1 <= lastIndex) {
                while (true) {
                    final Integer childHeight = ((m1.T_2) placeables.get(index)).b;
                    if (childHeight.compareTo(maxHeight) > 0) {
                        maxHeight = childHeight;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        final int n3 = maxHeight != null ? maxHeight.intValue() : 0;
        // n2, the largest width, is the second constructor argument. The placeables list is shared
        // with the lambda rather than copied.
        final PlacementLambda placement = new PlacementLambda(this.scrollState, n2, placeables, this.offsetState, this.animatable);
        // Reports n2 by n3 as the layout size, with ah.x_2.a as the third argument. The placement
        // lambda runs during the placement pass.
        return scope.Z(n2, n3, ah.x_2.a, placement);
    }

    @Override
    public final int e(final m1.o_2 o_2, final List list, final int n) {
        return g.b.d(this, o_2, list, n);
    }
}
