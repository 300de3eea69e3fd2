package app.task;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Small steps shared by many composables and generated adapters: the composer's group and
 * key-hash steps, and builders of short strings.
 */
public final class ComposeGroups {
    private ComposeGroups() {}

    /**
     * The prefix, the value and the suffix in one string, for example "invalid weight 1.0; must
     * be greater than zero".
     */
    public static String concat(String prefix, float value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * value * factor + first + second, as the colour conversions weigh one channel and add the
     * others' sum and the rounding term.
     */
    public static int multiplyAdd(int value, int factor, int first, int second) {
        return (value * factor) + first + second;
    }

    /**
     * Closes the current replace group, opens the one with the given key and returns the value
     * that the composer remembers in it (Composer.Empty when there is none yet).
     */
    public static Object nextRememberedValue(int key, Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Closes three groups in order; true closes a node, false a replace group.
     */
    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        endGroup(composer, first);
        endGroup(composer, second);
        endGroup(composer, third);
    }

    private static void endGroup(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * Remembers the composite key hash and hands it to the node through setter; the callers run
     * it only on insertion or when the remembered hash differs.
     */
    public static void setCompositeKeyHash(int hash, Composer composer, int keyHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(keyHash), setter);
    }

    public static void applyKeyHash(int hash, Composer composer, int keyHash, Function2 setter) {
        setCompositeKeyHash(hash, composer, keyHash, setter);
    }

    public static void updateKey(int hash, Composer composer, int keyHash, Function2 setter) {
        setCompositeKeyHash(hash, composer, keyHash, setter);
    }
}
