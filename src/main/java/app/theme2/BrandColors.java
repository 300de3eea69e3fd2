package app.theme2;

import D0.V_2;
import D0.l0_2;

import W0.v_2;

import r.C_2;

// Nine theme colors, each held as observable state.
public final class BrandColors {

    /**
     * Each color sits in a state holder so composables that read it recompose when setValue
     * changes it.
     */
    public final l0_2 background;
    public final l0_2 error;
    public final l0_2 onSurface;
    public final l0_2 primary;
    public final l0_2 secondary;
    public final l0_2 success;
    public final l0_2 surface;
    public final l0_2 tertiary;
    public final l0_2 warning;

    /**
     * Arguments are packed color longs in order: primary, secondary, tertiary, surface, onSurface,
     * background, error, success, warning.
     */
    public BrandColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9) {
        this.primary = D0.d_2.R(new v_2(j), V_2.f);
        this.secondary = C_2.f(j2, V_2.f);
        this.tertiary = C_2.f(j3, V_2.f);
        this.surface = C_2.f(j4, V_2.f);
        this.onSurface = C_2.f(j5, V_2.f);
        this.background = C_2.f(j6, V_2.f);
        this.error = C_2.f(j7, V_2.f);
        this.success = C_2.f(j8, V_2.f);
        this.warning = C_2.f(j9, V_2.f);
    }

    /**
     * Getters unwrap the packed long; tertiary, error, success and warning have no getter and are
     * read through their state.
     */
    public final long getBackground() {
        return ((v_2) this.background.getValue()).a;
    }

    public final long getOnSurface() {
        return ((v_2) this.onSurface.getValue()).a;
    }

    public final long getPrimary() {
        return ((v_2) this.primary.getValue()).a;
    }

    public final long getSecondary() {
        return ((v_2) this.secondary.getValue()).a;
    }

    public final long getSurface() {
        return ((v_2) this.surface.getValue()).a;
    }
}
