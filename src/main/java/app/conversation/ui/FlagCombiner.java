/*
 * Two-argument function whose mode picks the work: mode 0 combines two Booleans with the stored
 * flag, while modes 1 and 2 pass the flag and a Composer to n7_2.b or H4_2.a and return Unit.
 */
package app.conversation.ui;

import N7.n7_2;
import O7.H4_2;

public final class FlagCombiner implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;

    /**
     * The middle int is ignored; only enabled and mode are stored.
     */
    public FlagCombiner(boolean enabled, int unused, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                boolean bool0 = ((Boolean) o).booleanValue();
                boolean bool1 = ((Boolean) o1).booleanValue();
                // With enabled true the result equals o, so (true, false) gives true; with enabled
                // false both values must be true.
                return bool0 && (enabled || bool1);
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).getClass();
                n7_2.b(enabled, composer, D0.d_2.h0(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).getClass();
                H4_2.a(enabled, composer2, D0.d_2.h0(1));
                return kotlin.Unit.INSTANCE;
        }
    }

    public FlagCombiner(boolean z) {
        mode = 0;
        this.enabled = z;
    }
}
