/*
 * Comparator whose kind picks one of five orderings, with target serving as a map, a comparator,
 * another SortingComparator or a toggle group. Kinds 0 and 1 rank keys by Integer values looked up
 * in a map. Kinds 2 and 3 add tie-breakers for NodeInfo elements on top of a wrapped comparator.
 * Any other kind orders MaterialButtons.
 */
package app.ui.rentalselectlocation;

import app.core.Comparisons;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import semantics.NodeInfo;

import stdlib.Pair2;

import ui.layout.LayoutElement;

public final class SortingComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SortingComparator(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LinkedHashMap map = (LinkedHashMap) this.target;
                // The arguments are swapped, so larger map values sort first: if obj maps to 5 and
                // obj2 to 2, compareValues(2, 5) is negative and obj comes first.
                return Comparisons.compareValues((Integer) map.get(((Pair2) obj2).first), (Integer) map.get(((Pair2) obj).first));
            case 1:
                Map map2 = (Map) this.target;
                // Ascending by the Integer each String key maps to.
                return Comparisons.compareValues((Integer) map2.get((String) obj), (Integer) map2.get((String) obj2));
            case 2:
                Comparator comparator = (Comparator) this.target;
                int compare = comparator.compare(obj, obj2);
                // Layout order is consulted only when the wrapped comparator returns zero, so the
                // wrapped ordering always takes precedence.
                return compare == 0 ? LayoutElement.ORDER_COMPARATOR.compare(((NodeInfo) obj).layoutElement, ((NodeInfo) obj2).layoutElement) : compare;
            case 3:
                // target must be a SortingComparator; its zero results are broken by ascending
                // NodeInfo id.
                int compare2 = ((SortingComparator) this.target).compare(obj, obj2);
                return compare2 == 0 ? Comparisons.compareValues(Integer.valueOf(((NodeInfo) obj).id), Integer.valueOf(((NodeInfo) obj2).id)) : compare2;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so buttons sort unchecked first, then
                // unpressed first, and finally by their child index in the group.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0 && (compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                    return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                }
                return compareTo;
        }
    }

    /**
     * Shortcut for kind 2, with target holding the comparator to wrap.
     */
    public SortingComparator(Comparator comparator) {
        this.kind = 2;
        this.target = comparator;
    }
}
