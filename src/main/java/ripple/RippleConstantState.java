/*
 * Drawable constant state that reports no changing configurations and, in newDrawable, wraps a
 * copy of itself in a new RippleDrawableImpl.
 */
package ripple;

import J8.g_2;

import android.graphics.drawable.Drawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public boolean mutated;

    public g_2 drawable;

    public int getChangingConfigurations() {
        return 0;
    }

    public Drawable newDrawable() {
        return new RippleDrawableImpl(new RippleConstantState(this));
    }

    /**
     * source.drawable must be non-null or this throws NullPointerException, and the mutated flag
     * is carried over.
     */
    public RippleConstantState(RippleConstantState source) {
        this.drawable = (g_2) source.drawable.a.newDrawable();
        this.mutated = source.mutated;
    }

    /**
     * Leaves drawable null, so it must be set before this state is copied.
     */
    public RippleConstantState() {
    }
}
