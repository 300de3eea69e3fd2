/*
 * Push provider kinds, each carrying a fixed integer code from getValue that differs from its
 * ordinal, e.g. Huawei is 13.
 */
package common.types;

public enum PushProvider {
    Fire(2),
    Android(1),
    Huawei(13);

    private final int value;

    PushProvider(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
