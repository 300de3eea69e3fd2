/*
 * Composable callback that re-invokes one of three content functions with arguments captured at
 * construction, and the variant picks which one. The first constructor fixes variant 2 and
 * captures block render data for the conversation rating block. The second constructor captures a
 * Function0 and the caller's variant, where 0 selects PhotoLabel and 1 selects renderTagChip.
 */
package app.quadedor;

import app.ui.components.QuadeDorComposablesKt;

import widgets.BoxComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.ConversationRatingBlockKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockRatingComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds either a Function0 or a BlockRenderData, depending on the constructor, and is cast
     * back to match the variant.
     */
    public final Object payload;
    public final long value;
    public final String text;
    /**
     * Saved changed flags. Variants 0 and 1 pass them through updateChangedFlags with the lowest
     * bit set, for example 4 becomes 5, while the default branch passes them unchanged.
     */
    public final int flags;
    public final int defaults;

    public BlockRatingComposable(
            Modifier modifier, BlockRenderData blockRenderData, long j, String str, int r5, int r6) {
        this.variant = 2;
        this.modifier = modifier;
        this.payload = blockRenderData;
        this.value = j;
        this.text = str;
        this.flags = r5;
        this.defaults = r6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                QuadeDorComposablesKt.PhotoLabel(
                        this.modifier,
                        this.text,
                        this.value,
                        (Function0) this.payload,
                        (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                        this.defaults);
                return Unit.INSTANCE;
            case 1:
                BoxComposables.renderTagChip(
                        this.modifier,
                        this.text,
                        this.value,
                        (Function0) this.payload,
                        (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                        this.defaults);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one returns the callee's result and reads the
                // second invoke argument as an int instead of ignoring it.
                return ConversationRatingBlockKt.ConversationRatingBlockContent(
                        this.modifier,
                        (BlockRenderData) this.payload,
                        this.value,
                        this.text,
                        this.flags,
                        this.defaults,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }

    public BlockRatingComposable(
            Modifier modifier, String str, long j, Function0 function0, int r5, int r6, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = str;
        this.value = j;
        this.payload = function0;
        this.flags = r5;
        this.defaults = r6;
    }
}
