/*
 * Replays one of three composable calls as a function of a Composer and an int. Variant 0 draws
 * ScanScreenContentKt.FlashButton, 1 draws SettingsScreen.ToggleItem and any other value
 * SettingsScreen.ActionItem. Each call receives the stored flags with the lowest bit set via
 * updateChangedFlags, then the Composer, the stored Function0 and the enabled flag. The
 * four-argument constructor lets the caller choose the variant; the three-argument one always
 * gives variant 0.
 */
package app.scancode;

import app.core.SettingsScreen;

import app.ui.components.ScanScreenContentKt;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiComposable implements Function2 {
    // Selects which composable is drawn
    public final int variant;
    /**
     * Holds the Function0 action passed to either constructor.
     */
    public final Function0 changedFlags;
    public final boolean enabled;
    public final int flags;

    public MultiComposable(boolean enabled, Function0 action, int flags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.changedFlags = action;
        this.flags = flags;
    }

    /**
     * Argument order differs from the other constructor: flags first, then the action, then
     * enabled.
     */
    public MultiComposable(int flags, Function0 action, boolean enabled) {
        this.variant = 0;
        this.changedFlags = action;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScanScreenContentKt.FlashButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.changedFlags, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreen.ToggleItem(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer2, this.changedFlags, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreen.ActionItem(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer3, this.changedFlags, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
