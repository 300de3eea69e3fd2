/*
 * Restart lambda that re-runs one of three screen sections for a captured screen object: kind 0
 * draws the main content, kind 1 the header, and any other value the footer. Each branch adds bit
 * 0 to the stored changed bits before passing them on, and returns Unit.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import app.ui.payment.ScreenComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchedAction implements Function2 {

    public final int kind;
    public final AbstractSetBase screen;
    public final int changed;

    /**
     * Argument order differs from field order: the second int is the kind and the first is the
     * changed bits. For example, new DispatchedAction(s, 6, 1) draws the header with changed 6.
     */
    public DispatchedAction(AbstractSetBase set, int i, int i2) {
        this.kind = i2;
        this.screen = set;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComposables.mainContent(this.screen, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComposables.headerContent(this.screen, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComposables.footerContent(this.screen, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
