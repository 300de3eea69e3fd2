/*
 * Orders lists by their element at index 1, cast to Integer; compareValues puts null before any
 * number, and each list needs at least two elements.
 */
package app.rider.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

public final class SecondItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((Integer) ((List) obj).get(1), (Integer) ((List) obj2).get(1));
    }
}
