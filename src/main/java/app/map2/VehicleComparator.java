/*
 * Orders either vehicles by priority or lists by size, largest first, depending on variant.
 */
package app.map2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

import tormevan.rider.data.vehicle.SharingVehicle;

public final class VehicleComparator implements Comparator {
    public final int variant;

    public VehicleComparator(int i) {
        this.variant = i;
    }

    // Both variants sort in descending order
    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Swapping the arguments reverses the order, so priorities 1 and 3 put 3 first;
                // compareValues ranks null below any value, so null priorities sort last.
                return ComparisonsKt.compareValues(((SharingVehicle) second).priority, ((SharingVehicle) first).priority);
            default:
                // Lists must be non-null; equal sizes compare as 0, so a stable sort keeps their
                // input order.
                return ComparisonsKt.compareValues(((List) second).size(), ((List) first).size());
        }
    }
}
