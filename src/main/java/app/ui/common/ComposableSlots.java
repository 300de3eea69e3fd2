/*
 * Keeps one ComposableLambdaImpl around ComposableSlotLambda.INSTANCE, created at class load and
 * shared by every user of slotCache.
 */
package app.ui.common;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlots {
    public static final ComposableLambdaImpl slotCache = new ComposableLambdaImpl(954751946, false, ComposableSlotLambda.INSTANCE);
}
