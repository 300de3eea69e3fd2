package app.ui.common;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlots {
    /**
     * Built once when the class loads, so every use shares this one wrapper.
     */
    public static final ComposableLambda slotCache = new ComposableLambda(false, 954751946, ComposableSlotLambda.INSTANCE);
}
