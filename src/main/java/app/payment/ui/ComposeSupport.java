/*
 * Draws the icon area for a ProcessingState inside a composable scope: a 48-sized circular
 * indicator while processing, an icon plus a launched effect once completed, and nothing for null
 * or Idle. Each branch opens its own replace group with a distinct key so the composer can tell
 * the branches apart across recompositions. Any other state type throws.
 */
package app.payment.ui;

import kotlin.Unit;
import common.DimensionResources;
import common.IndicatorsKt;
import common.PainterResources;
import errors.ComposeErrors;
import kotlin.jvm.functions.Function2;
import modifiers.ModifierCompanion;
import painters.Painter;
import processing.Completed;
import processing.Idle;
import processing.Processing;
import processing.ProcessingState;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerSlots;
import app.ui.sheet.ComposeScope;
import themes.IconKt;
import themes.ThemeDimensions;
import themes.ThemeKeys;

public final class ComposeSupport implements kotlin.jvm.functions.Function4 {
    public static final ComposeSupport INSTANCE = new ComposeSupport();

    @Override // lambdas.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope scope = (ComposeScope) obj;
        ProcessingState uiState = (ProcessingState) obj2;
        Composer composer = (Composer) obj3;
        // changed carries Compose's change bits for the parameters; only the bits for uiState,
        // masked by 0x70, are read below.
        int changed = ((Number) obj4).intValue();
        boolean isProcessing = uiState instanceof Processing;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        if (isProcessing) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1403674889);
            // The color is read from the ThemeDimensions provided at ThemeKeys.DIMENSIONS, so it
            // follows whatever theme encloses this composable.
            long color = ((ThemeDimensions) composerImpl.consume(ThemeKeys.DIMENSIONS)).getColor();
            float strokeWidth = DimensionResources.dimensionResource(composerImpl, 2131166201);
            IndicatorsKt.circularIndicator(androidx.compose.foundation.layout.d_2.l(modifier, 48), color, strokeWidth, 0L, composerImpl, 6, 24);
            composerImpl.endGroup(false);
        } else if (uiState instanceof Completed) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1403994127);
            composerImpl.startReplaceGroup(2123501327);
            // the effect is recreated when the state changed or nothing is remembered yet
            int invalid = (changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(uiState) || (changed & 0x30) == 32 ? 1 : 0;
            Object effect = composerImpl.rememberedValue();
            if (invalid != 0 || effect == ComposerSlots.EMPTY) {
                effect = new ProcessingEffect(uiState, null);
                composerImpl.updateRememberedValue(effect);
            }
            Function2 block = (Function2) effect;
            composerImpl.endGroup(false);
            ComposeUtils.launchedEffect(composerImpl, uiState, block);
            Painter painter = PainterResources.painterResource(2131232010, composerImpl, 0);
            long color = ((ThemeDimensions) composerImpl.consume(ThemeKeys.DIMENSIONS)).getColor();
            IconKt.icon(painter, null, androidx.compose.foundation.layout.d_2.l(modifier, 48), color, composerImpl, 432, 0);
            composerImpl.endGroup(false);
        } else {
            // Null and Idle fall through to an empty group; any other ProcessingState subtype
            // reaches the throw, so a new state type needs its own branch above.
            if (uiState != null && !(uiState instanceof Idle)) {
                throw ComposeErrors.invalidBranch(2123488073, (ComposerImpl) composer, false);
            }
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(2123518071);
            composerImpl.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
