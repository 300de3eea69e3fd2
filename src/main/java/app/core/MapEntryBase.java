/*
 * Gives Map.Entry subclasses equals, hashCode and toString methods that depend only on getKey and
 * getValue. The kind field chooses between two helper paths for equality and for the text form.
 */
package app.core;

import java.util.Map;

public abstract class MapEntryBase implements Map.Entry {
    // Selects which equality helper and string form is used.
    public final int kind;

    public MapEntryBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Kind 0 compares keys and values through O7.D2_2.a, and any other kind uses O7.x3_2.b.
        // Both paths first require the other object to be a Map.Entry.
        switch (this.kind) {
            case 0:
                if ((obj instanceof Map.Entry) && O7.D2_2.a(getKey(), ((Map.Entry) obj).getKey()) && O7.D2_2.a(getValue(), ((Map.Entry) obj).getValue())) {
                    result = true;
                }
                return result;
            default:
                if ((obj instanceof Map.Entry) && O7.x3_2.b(getKey(), ((Map.Entry) obj).getKey()) && O7.x3_2.b(getValue(), ((Map.Entry) obj).getValue())) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final int hashCode() {
        // Both branches compute the same value, the key hash XOR the value hash, with null
        // counting as 0. For example, key "a" (hash 97) with a null value gives 97.
        switch (this.kind) {
            case 0:
                Object key = getKey();
                Object value = getValue();
                int keyHash = key == null ? 0 : key.hashCode();
                return keyHash ^ (value != null ? value.hashCode() : 0);
            default:
                Object key2 = getKey();
                Object value2 = getValue();
                int keyHash2 = key2 == null ? 0 : key2.hashCode();
                return keyHash2 ^ (value2 != null ? value2.hashCode() : 0);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return a0.f0_2.B(String.valueOf(getKey()), "=", String.valueOf(getValue()));
            default:
                // Other kinds join the two String.valueOf results directly, so key "x" with a null
                // value prints x=null.
                return String.valueOf(getKey()) + "=" + String.valueOf(getValue());
        }
    }

    public MapEntryBase(boolean flag, int kind) {
        this.kind = kind;
    }
}
