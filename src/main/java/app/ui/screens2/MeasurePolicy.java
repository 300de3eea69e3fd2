/*
 * Box layout policy that takes its size straight from the long j given to measure. ColorValue
 * extracts a width and a height from j, and the scope's layout call receives those two values,
 * EmptyEntries.INSTANCE and a new DismissAction built with 23. The four intrinsic size queries
 * pass this policy, the scope, the list and the int to the matching StringBuilderExt helper. Zero
 * and One are shared instances for modes 0 and 1.
 */
package app.ui.screens2;

import actions.DismissAction;

import collections.EmptyEntries;

import java.util.List;

import layout.BoxAlignment;
import layout.IntrinsicMeasureScope;
import layout.LayoutResult;
import layout.VisualTransformationImpl;

import measure.StringBuilderExt;

import unit.ColorValue;

public final class MeasurePolicy implements BoxAlignment {
    public static final MeasurePolicy Zero = new MeasurePolicy(0);
    public static final MeasurePolicy One = new MeasurePolicy(1);
    /**
     * Only measure reads this field, and case 0 and the default branch run the same steps there,
     * so every mode produces the same layout.
     */
    public final int mode;

    public MeasurePolicy(int i) {
        this.mode = i;
    }

    @Override // layout.BoxAlignment
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return StringBuilderExt.maxIntrinsicHeight(this, intrinsicMeasureScope, list, i);
    }

    @Override // layout.BoxAlignment
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return StringBuilderExt.maxIntrinsicWidth(this, intrinsicMeasureScope, list, i);
    }

    @Override // layout.BoxAlignment
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return StringBuilderExt.minIntrinsicHeight(this, intrinsicMeasureScope, list, i);
    }

    /**
     * The list argument is never read here, so the result depends only on j and no entry of the
     * list is measured or placed by this method.
     */
    @Override // layout.BoxAlignment
    public final LayoutResult measure(VisualTransformationImpl visualTransformationImpl, List list, long j) {
        switch (mode) {
            case 0:
                int width = ColorValue.getWidth(j);
                int height = ColorValue.getHeight(j);
                DismissAction dismissAction = new DismissAction(23);
                return visualTransformationImpl.layout(width, height, EmptyEntries.INSTANCE, dismissAction);
            default:
                int width2 = ColorValue.getWidth(j);
                int height2 = ColorValue.getHeight(j);
                DismissAction dismissAction2 = new DismissAction(23);
                return visualTransformationImpl.layout(width2, height2, EmptyEntries.INSTANCE, dismissAction2);
        }
    }

    @Override // layout.BoxAlignment
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        return StringBuilderExt.minIntrinsicWidth(this, intrinsicMeasureScope, list, i);
    }
}
