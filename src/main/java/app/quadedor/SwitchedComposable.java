/*
 * Recomposition callback that re-invokes one of five slot composables with the captured content
 * lambda and the supplied composer, chosen by variant: 0 selects WeightedRow, 1 ButtonContainer, 2
 * ListItem.Content, 3 renderWeightedBox, and any other value WeightedSlot.
 */
package app.quadedor;

import app.ui.components.QuadeDorComposablesKt;

import app.theme.ButtonColors;

import widgets.BoxComposables;
import widgets.SlotComposables;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import lists.ListItem;

import kotlin.jvm.functions.Function2;

public final class SwitchedComposable implements Function2 {
    public final int variant;
    public final ComposableLambda content;

    public SwitchedComposable(ComposableLambda composableLambda, int changed, int variant) {
        this.variant = variant;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Each branch uses a fixed changed constant passed through updateChangedFlags: 55
                // for the weighted layouts and 7 for the button container and the list item.
                QuadeDorComposablesKt.WeightedRow(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                break;
            case 1:
                ButtonColors.ButtonContainer(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                ListItem.Content(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 3:
                BoxComposables.renderWeightedBox(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                break;
            default:
                SlotComposables.WeightedSlot(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                break;
        }
        // Every branch returns Unit, and the second invoke argument is never read.
        return Unit.INSTANCE;
    }
}
