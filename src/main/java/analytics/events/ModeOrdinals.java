/*
 * Holds a static int table sized to the length of EnumOrdinals.valuesOf(3), with index 2 mapped to
 * 1 and every other index left 0.
 */
package analytics.events;

import enums.EnumOrdinals;

public abstract class ModeOrdinals {
    public static final int[] modeOrdinals;

    static {
        int length = EnumOrdinals.valuesOf(3).length;
        int[] tmp = new int[length];
        try {
            tmp[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        int length2 = EnumOrdinals.valuesOf(2).length;
        int[] tmp2 = new int[length2];
        try {
            tmp2[0] = 1;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            tmp2[1] = 2;
        } catch (NoSuchFieldError ignored3) {
        }

        modeOrdinals = tmp;
    }
}
