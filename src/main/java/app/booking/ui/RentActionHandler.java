/*
 * A no-argument callback whose behaviour depends on which constructor built it: the scope-first
 * constructor sets kind 0 and the sheet-first one sets kind 1. Kind 0 always launches one
 * scroll-state coroutine and one sheet coroutine. Any other kind first reads whether the bottom
 * sheet is Expanded, then launches either a different pair or a single sheet coroutine. Every
 * action is launched in the given scope, so invoke returns at once.
 */
package app.booking.ui;

import kotlinx.coroutines.CoroutineScope;
import app.functions.CoroutineLauncher;
import androidx.compose.material3.SheetValue;
import tormevan.core.ui.components.RentSheetState;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RentActionHandler implements Function0 {
    /**
     * Only 0 and 1 are ever assigned, and invoke treats every value other than 0 the same way it
     * treats 1.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final ScrollState onNavigate;
    public final RentSheetState bottomSheetState;

    public RentActionHandler(CoroutineScope coroutineScope, ScrollState scrollState, RentSheetState bottomSheetState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.onNavigate = scrollState;
        this.bottomSheetState = bottomSheetState;
    }


    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = this.onNavigate;
                // The scroll action and the sheet action are separate coroutines, so neither waits
                // for the other to finish.
                CoroutineLauncher.launch(this.scope, null, 0, new RefreshLambda(scrollState, null), 3);
                CoroutineLauncher.launch(this.scope, null, 0, new HideSheetLambda2(this.bottomSheetState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                RentSheetState bottomSheetState = this.bottomSheetState;
                ScrollState scrollState = this.onNavigate;
                // The sheet value is read once, at invoke time. For example, Expanded launches
                // DrawerResetLambda and WindowInfoLoadLambda, while any other value launches only
                // WindowSizeObserveLambda.
                SheetValue sheetValue = bottomSheetState.getCurrentValue();
                SheetValue expanded = SheetValue.Expanded;

                if (sheetValue == expanded) {
                    CoroutineLauncher.launch(this.scope, null, 0, new DrawerResetLambda(scrollState, null), 3);
                    CoroutineLauncher.launch(this.scope, null, 0, new WindowInfoLoadLambda(bottomSheetState, null), 3);
                    return Unit.INSTANCE;
                }
                CoroutineLauncher.launch(this.scope, null, 0, new WindowSizeObserveLambda(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Differs from the other constructor only in argument order and in setting kind to 1. The
     * three shared fields receive the same arguments in both.
     */
    public RentActionHandler(RentSheetState bottomSheetState, CoroutineScope coroutineScope, ScrollState scrollState) {
        this.kind = 1;
        this.bottomSheetState = bottomSheetState;
        this.scope = coroutineScope;
        this.onNavigate = scrollState;
    }
}
