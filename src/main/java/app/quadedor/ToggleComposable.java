/*
 * Column content with three variants that draw something only when visible is true. Each variant
 * first skips the whole group if the flags show no change and the composer is skipping. Otherwise,
 * when visible, variant 0 and the default draw a ToggleButton from two different libraries, and
 * variant 1 draws Divider.Render with a remembered GuardedAction as its click. The second
 * constructor always picks variant 1.
 */
package app.quadedor;

import app.render.Divider;

import app.ui.components.QuadeDorComposablesKt;

import app.carlist.flow.GuardedAction;

import app.routes.RetakeComposables;

import widgets.SlotComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import ui.ModifierCompanion;

import androidx.compose.foundation.layout.LayoutModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ToggleComposable implements Function3 {
    public final int variant;
    /**
     * When false, the chosen variant draws nothing and still returns Unit.
     */
    public final boolean visible;
    public final Function0 action;
    public final boolean checked;

    public ToggleComposable(int variant, Function0 function0, boolean z, boolean z2) {
        this.variant = variant;
        this.visible = z;
        this.action = function0;
        this.checked = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ComposerImpl composerImpl;
                    // The skip applies only when the flags show no change and the composer reports
                    // that it is skipping; in any other case the content is drawn again, subject
                    // to visible.
                    if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else if (this.visible) {
                        QuadeDorComposablesKt.ToggleButton(0, composer, this.action, this.checked);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ComposerImpl composerImpl;
                    // Same skip check as variant 0.
                    if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else if (this.visible) {
                        ComposerImpl composerImpl3 = (ComposerImpl) composer;
                        // The replace group brackets the remembered value, so the slot is read and
                        // written at the same position on each recomposition. end(false) closes
                        // the group before Divider.Render runs.
                        composerImpl3.startReplaceGroup(880469476);
                        boolean checked = this.checked;
                        boolean changed = composerImpl3.changed(checked);
                        Function0 action = this.action;
                        // invalid is true when the checked value or the action instance differs
                        // from the last composition. The non-short-circuit | makes both changed
                        // calls run, so each one records its input.
                        boolean invalid = changed | composerImpl3.changedInstance(action);
                        Object remembered = composerImpl3.rememberedValue();
                        // recreate the click action only when its inputs changed
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            // A new GuardedAction wraps the current action and checked value. For
                            // example, checked going from false to true rebuilds it, while an
                            // unchanged pair reuses the stored one.
                            remembered = new GuardedAction(1, action, checked);
                            composerImpl3.updateRememberedValue(remembered);
                        }
                        Function0 function02 = (Function0) remembered;
                        composerImpl3.end(false);
                        // The click is the remembered action, the modifier adds padding of 8, and
                        // RetakeComposables.CONTENT supplies the inner content.
                        Divider.Render(function02, LayoutModifiers.padding(ModifierCompanion.INSTANCE, 8), false, null, RetakeComposables.CONTENT, composerImpl3, 196656, 28);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ComposerImpl composerImpl;
                    if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else if (this.visible) {
                        SlotComposables.ToggleButton(0, composer, this.action, this.checked);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Shortcut constructor fixed to variant 1. Its argument order (visible, checked, action)
     * differs from the four-argument constructor's (variant, action, visible, checked).
     */
    public ToggleComposable(boolean visible, boolean checked, Function0 action) {
        this.variant = 1;
        this.visible = visible;
        this.checked = checked;
        this.action = action;
    }
}
