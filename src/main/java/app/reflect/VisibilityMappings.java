/*
 * Builds a lookup table sized to EnumOrdinals.values(3) that maps positions 0, 1 and 2 to 1, 2 and
 * 3, leaving every other slot at 0.
 */
package app.reflect;

import enums.EnumOrdinals;

public abstract class VisibilityMappings {

    public static final int[] switchMapping;

    static {
        int[] mapping = new int[EnumOrdinals.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
