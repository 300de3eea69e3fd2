/*
 * Captures one call's arguments so the composition can replay that call with a new Composer. Each
 * constructor fixes the variant. The first stores the arguments of CardComponents.showActionRow
 * (variant 0), and the second stores those of BlockViewKt.d (variant 1). Several fields are shared
 * and hold a different type for each variant, and invoke casts them back to match. A field must
 * therefore only be filled by the constructor of its own variant.
 */
package app.ui.components2;

import app.ui.ColorValue;
import app.ui.components.CardComponents;
import composition.ComposableLambda;
import foundation.ScrollState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.survey.block.SuffixText;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.compose.painter.Modifier2;

// Restart callback for the action row (variant 0) or an Intercom block view (variant 1).
public final class BlockRowLambda implements Function2 {

    /**
     * Set only by the constructors, to 0 or 1. invoke treats any value other than 0 like 1.
     */
    public final int variant;
    public final Modifier2 modifier;
    /**
     * Holds a String for variant 0 and a BlockRenderData for variant 1.
     */
    public final Object value;
    public final boolean enabled;
    /**
     * Holds a ScrollState for variant 0 and a SuffixText for variant 1. imageStyle likewise holds
     * a ColorValue or an ImageRenderType.
     */
    public final Object decoration;
    public final boolean selected;
    public final String label;
    public final Object imageStyle;
    public final Function0 onClick;
    /**
     * Both this field and trailingContent hold a ComposableLambda for variant 0 and a Function1
     * for variant 1.
     */
    public final Function leadingContent;
    public final Function trailingContent;
    public final int flags;
    public final int defaults;

    /**
     * The parameters follow showActionRow's order rather than the field order, and value is typed
     * as String here.
     */
    public BlockRowLambda(Function0 onClick, Modifier2 modifier, String label, String value, boolean enabled, ScrollState decoration, boolean selected, ColorValue imageStyle, ComposableLambda leadingContent, ComposableLambda trailingContent, int flags, int defaults) {
        this.variant = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.decoration = decoration;
        this.selected = selected;
        this.imageStyle = imageStyle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                // Bit 0 of the stored flags is set before normalizing, as for any restarted
                // composable. The changed argument is only type-checked by the cast above.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                int defaultsMask = this.defaults;
                CardComponents.showActionRow(this.onClick, this.modifier, this.label, (String) this.value, this.enabled, (ScrollState) this.decoration, this.selected, (ColorValue) this.imageStyle, (ComposableLambda) this.leadingContent, (ComposableLambda) this.trailingContent, composer, updateChangedFlags, defaultsMask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // Variant 1 hands the raw flags, the defaults and the incoming changed value to
                // BlockViewKt.d and returns whatever it returns.
                int intValue = ((Number) changedArg).intValue();
                int blockFlags = this.flags;
                int blockDefaults = this.defaults;
                return BlockViewKt.d(this.modifier, (BlockRenderData) this.value, this.enabled, (SuffixText) this.decoration, this.selected, this.label, (ImageRenderType) this.imageStyle, this.onClick, (Function1) this.leadingContent, (Function1) this.trailingContent, blockFlags, blockDefaults, composer2, intValue);
        }
    }

    /**
     * The parameters here follow BlockViewKt.d's order, which differs from the first constructor's
     * order.
     */
    public BlockRowLambda(Modifier2 modifier, BlockRenderData blockRenderData, boolean enabled, SuffixText suffixText, boolean selected, String label, ImageRenderType imageRenderType, Function0 onClick, Function1 leadingContent, Function1 trailingContent, int flags, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.value = blockRenderData;
        this.enabled = enabled;
        this.decoration = suffixText;
        this.selected = selected;
        this.label = label;
        this.imageStyle = imageRenderType;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.defaults = defaults;
    }
}
