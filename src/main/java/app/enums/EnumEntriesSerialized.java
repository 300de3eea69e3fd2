/*
 * Serialization proxy that stores only the enum class and, when read back, rebuilds the list from
 * that class's current constants.
 */
package app.enums;

import java.io.Serializable;

/**
 * Serialization proxy for {@link EnumEntriesList}.
 */
public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0L;

    public final Class<?> enumClass;

    public EnumEntriesSerialized(Enum<?>[] entries) {
        // This works only when the array's runtime element type is the enum class itself.
        enumClass = entries.getClass().getComponentType();
    }

    private Object readResolve() {
        Enum<?>[] enumConstants = (Enum<?>[]) enumClass.getEnumConstants();
        return new EnumEntriesList(enumConstants);
    }
}
