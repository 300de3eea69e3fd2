/*
 * Static helpers for Compose UI code: flattening nested maps into bracket-keyed entries, appending
 * border modifiers, shrinking packed sizes, and walking a semantics tree to report scrollable
 * nodes. flattenMap builds every nested key through joinKey, and borderWithSolidColor only wraps
 * its color before delegating to borderWithBrush. visitScrollableAncestors keeps its own stack of
 * nodes and calls itself on each scrollable node it reports, so nested scrollables reach the
 * visitor with growing depth.
 */
package app.core;

import androidx.compose.foundation.BorderModifierNodeElement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.intercom.ui.AddressConfigCompanion;
import app.ui.BorderShape;
import app.ui.Brush;
import app.ui.SolidColor;
import app.ui.components.ComposeChecks;
import ui.compose.painter.Modifier2;
import collection.MutableVector;
import coordinates.CoordinatesUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import geometry.SizeUtils;
import layout.NodeCoordinator;
import nodes.SemanticsHelper;
import scroll.ScrollAncestorInfo;
import scroll.ScrollableVisitor;
import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfiguration;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;
import shapes.RoundedShape;
import sizes.SizeFactory;
import units.Rect;

public abstract class ComposeUtils {

    /**
     * Flattens a nested map into a single-level map.
     * Top-level keys map directly (a -> b), nested keys use bracket notation (c[d] -> e).
     *
     * @param map The nested map to flatten
     * @param prefix Current key prefix (empty for top-level)
     * @param result Accumulator for flattened entries
     */
    public static final void flattenMap(
        Map<String, Object> map,
        String prefix,
        LinkedHashMap result
    ) {
        // Entries are added in the input map's iteration order, and values that are neither null,
        // a String nor a Map are dropped without an entry. For {"a": {"b": {"c": "x"}}, "d": "y"}
        // with an empty prefix, the recursion yields the keys a[b][c] and d, and the nested maps
        // themselves add no entries.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                result.put(AddressConfigCompanion.create(joinKey(prefix, entry.getKey())), null);
                continue;
            }
            if (value instanceof String) {
                result.put(AddressConfigCompanion.create(joinKey(prefix, entry.getKey())), (String) entry.getValue());
                continue;
            }
            if (value instanceof Map) {
                flattenMap(
                        (Map<String, Object>) entry.getValue(),
                        joinKey(prefix, entry.getKey()),
                        result
                );
            }
        }
    }

    /**
     * Appends a key to a prefix in bracket notation, or returns the key when the prefix is empty.
     */
    public static final String joinKey(String prefix, String key) {
        if (prefix.length() == 0) return key;
        return prefix + "[" + key + "]";
    }

    public static final Modifier2 borderWithSolidColor(Modifier2 modifier, float width, long color, RoundedShape shape) {
        return borderWithBrush(modifier, width, new SolidColor(color), shape);
    }

    public static final Modifier2 borderWithBrush(Modifier2 modifier, float width, Brush brush, BorderShape shape) {
        // The border element is chained after the existing modifier rather than replacing it.
        return modifier.then(new BorderModifierNodeElement(width, brush, shape));
    }

    /**
     * Subtracts amount from both dimensions of the packed size and clamps each at zero, so width
     * 10, height 4 and amount 6 give 4 by 0.
     */
    public static final long deflateSize(long j, float amount) {
        return SizeFactory.create(Math.max(0.0f, SizeUtils.width(j) - amount), Math.max(0.0f, SizeUtils.height(j) - amount));
    }

    public static final void visitScrollableAncestors(SemanticsNode node, int depth, ScrollableVisitor visitor) {
        // Used as a last-in, first-out stack, so the walk is depth-first, and it starts with the
        // given node's children rather than the node itself.
        MutableVector nodesToVisit = new MutableVector(new SemanticsNode[16]);
        List children = node.getChildren(false, false);
        outer:
        while (true) {
            nodesToVisit.addAll(nodesToVisit.size, children);
            while (nodesToVisit.isNotEmpty()) {
                SemanticsNode current = (SemanticsNode) nodesToVisit.removeAt(nodesToVisit.size - 1);
                // Invisible nodes, and nodes with empty bounds below, are dropped along with their
                // whole subtree because their children are never pushed.
                if (SemanticsHelper.isVisible(current)) {
                    SemanticsConfiguration config = current.unmergedConfig;
                    LinkedHashMap props = config.props;
                    // Nodes carrying this property are skipped together with their children
                    if (props.containsKey(SemanticsProperties.DISABLED)) {
                        continue;
                    }
                    NodeCoordinator coordinator = current.findCoordinator();
                    if (coordinator == null) {
                        ComposeChecks.fail("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    Rect bounds = BoundsUtils.toIntRect(CoordinatesUtils.boundsOf(coordinator));
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        Function2 scrollBy = (Function2) config.props.get(SemanticsActions.SCROLL_BY);
                        AccessibilityAction scrollRange = (AccessibilityAction) props.get(SemanticsProperties.VERTICAL_SCROLL_AXIS_RANGE);
                        // A node counts as scrollable only if it has a scroll-by action and a
                        // vertical axis range whose maximum is above zero.
                        if (scrollBy != null && scrollRange != null
                                && ((Number) ((Function0) scrollRange.maxValue).invoke()).floatValue() > 0.0f) {
                            int childDepth = depth + 1;
                            visitor.invoke(new ScrollAncestorInfo(current, childDepth, bounds, coordinator));
                            // The recursion handles the scrollable node's own subtree one level
                            // deeper, so its children are not pushed onto this stack.
                            visitScrollableAncestors(current, childDepth, visitor);
                            continue;
                        }
                        children = current.getChildren(false, false);
                        // Jumps back to the outer loop, which pushes this node's children onto the
                        // stack before popping resumes.
                        continue outer;
                    }
                }
            }
            return;
        }
    }
}
