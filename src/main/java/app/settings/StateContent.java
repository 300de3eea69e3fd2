/*
 * Renders RideScreens.showRideSheet from held arguments plus two values produced at composition
 * time: the Function3 currently stored in the typography state and a remembered StateUpdater bound
 * to that state. Reading the state inside composition makes this scope recompose when the state's
 * value changes, so the sheet gets the newest Function3. When the low two bits of the changed int
 * equal 2 and the composer may skip, nothing is drawn.
 */
package app.settings;

import app.checkout.StateUpdater;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.ColorScheme;

import androidx.navigation.NavController;

import ride.ui.RideScreens;

import androidx.compose.runtime.Composer;
import runtime.ComposerDelta;
import runtime.ComposerEmpty2;
import androidx.compose.runtime.MutableState;

public final class StateContent implements Function2 {
    public final NavController uiState;
    public final EmailConfig config;
    public final ColorScheme colors;
    public final Function1 onItemClick;
    public final Function2 itemContent;
    public final Function1 onLongClick;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 supporting;
    public final Function0 overline;
    public final Function0 actions;
    public final MutableState typography;

    public StateContent(NavController uiState, EmailConfig config, ColorScheme colors, Function1 onItemClick, Function2 itemContent, Function1 onLongClick, Function0 leading, Function0 trailing, Function0 supporting, Function0 overline, Function0 actions, MutableState typography) {
        this.uiState = uiState;
        this.config = config;
        this.colors = colors;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.onLongClick = onLongClick;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.overline = overline;
        this.actions = actions;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerDelta composerImpl;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) != 2 || !((ComposerDelta) composer).getSkipping()) {
            MutableState state = this.typography;
            // The value must be a Function3 or the cast fails; a null value passes the cast and
            // reaches showRideSheet as null.
            Function3 sheetContent = (Function3) state.getValue();
            composerImpl = (ComposerDelta) composer;
            composerImpl.startReplaceableGroup(-645267166);
            Object onUpdate = composerImpl.rememberedValue();
            // Built once, on first composition; later invocations reuse it even if a new
            // StateContent holds a different MutableState, because the slot is not keyed on the
            // state.
            if (onUpdate == ComposerEmpty2.Empty) {
                onUpdate = new StateUpdater(18, state);
                composerImpl.updateRememberedValue(onUpdate);
            }

            onUpdate = (Function1) onUpdate;
            composerImpl.endReplaceableGroup(false);
            // The updater fills the first Function1 slot and the held callbacks follow in the
            // order ScaffoldContent uses; 0x6200 is passed as is, without updateChangedFlags.
            RideScreens.showRideSheet(this.uiState, this.config, this.colors, sheetContent, (Function1) onUpdate, this.onItemClick, this.itemContent, this.onLongClick, this.leading, this.trailing, this.supporting, this.overline, this.actions, composer, 0x6200);
        } else {
            ((ComposerDelta) composer).skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
