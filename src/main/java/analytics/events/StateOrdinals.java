/*
 * Static int table sized to EnumOrdinals.valuesOf(3).length, with index 2 set to 1 and every other
 * index 0.
 */
package analytics.events;

import enums.EnumOrdinals;

public abstract class StateOrdinals {
    public static final int[] stateOrdinals;

    static {
        int ordinalValue = EnumOrdinals.valuesOf(3).length;
        int[] ordinals = new int[ordinalValue];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {
            // Ignore
        }
        stateOrdinals = ordinals;
    }
}
