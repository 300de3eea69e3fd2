package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/**
 * Calls of androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider for compiled
 * Compose written in Kotlin, which passes the composer itself and the content as the composable
 * lambda that rememberComposableLambda gives.
 */
public final class CompositionLocalProvider {
    private CompositionLocalProvider() {
    }

    /** The content drawn with one composition local provided. */
    public static void CompositionLocalProvider(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
