package app.compat.bridge;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Calls of androidx.compose.runtime.Updater (a value class over the composer) for compiled
 * Compose written in Kotlin, through the forwarders of app.compat.calls.Updater.
 */
public final class Updater {
    private Updater() {
    }

    /** Updater(composer).set(value, block). */
    @SuppressWarnings("unchecked")
    public static void set(Composer composer, Object value, Function2 block) {
        app.compat.calls.Updater.set(composer, value, block);
    }

    /**
     * The write of Updater(composer).set(value, block) once the caller has seen that the node is
     * new or that the remembered value differs: [remembered] is remembered and [block] applied to
     * the node with [value] (both the composite key hash where the callers set it).
     */
    @SuppressWarnings("unchecked")
    public static void set(int remembered, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(value), block);
    }
}
