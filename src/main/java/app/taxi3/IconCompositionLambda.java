/*
 * Composable content lambda that draws a resend icon tinted with the color it is given, and wires
 * the icon's click to a remembered GuardedInvoker. It unpacks the color from its first argument
 * and records in the Compose change bitmask whether that color changed. It skips when nothing
 * changed and the composer allows skipping. Otherwise it emits the icon only while items.size() -
 * 2 is below visibleCount.
 */
package app.taxi3;

import app.ui.components.ComponentFactory;

import tormevan.app.R;

public final class IconCompositionLambda implements kotlin.jvm.functions.Function3 {

    public final androidx.compose.runtime.snapshots.SnapshotStateList items;

    public final int visibleCount;

    public final boolean selected;

    public final int key;

    public final kotlin.jvm.functions.Function0 onClick;

    public IconCompositionLambda(androidx.compose.runtime.snapshots.SnapshotStateList itemList, int i, boolean z, int i2, kotlin.jvm.functions.Function0 function0) {
        this.items = itemList;
        this.visibleCount = i;
        this.selected = z;
        this.key = i2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = app.compat.calls.Color.getValue((androidx.compose.ui.graphics.Color) obj);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Bits 6 unset mean the caller did not report whether the color changed, so it is compared
        // here: 4 marks changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= ((androidx.compose.runtime.ComposerImpl) composer).changed(color) ? 4 : 2;
        }
        // Masking with 19 and getting 18 means the color is marked unchanged and no recomposition
        // is forced, so a skipping composer reuses its previous output.
        if ((changed & 19) == 18) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Example: with 5 items and visibleCount 4, 5 - 2 = 3 is below 4 and the icon is drawn;
        // with 6 items, 4 is not below 4 and nothing is emitted.
        if (this.items.size() - 2 < this.visibleCount) {
            androidx.compose.ui.Modifier modifier = app.compat.calls.Padding.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 24, 0.0f, 11);
            androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-1409919217);
            boolean selectedChanged = composerImpl2.changed(this.selected);
            int i = this.key;
            // The handler is rebuilt when selected, key or onClick changes, since GuardedInvoker
            // captures all three.
            boolean keyChanged = selectedChanged | composerImpl2.changed(i);
            kotlin.jvm.functions.Function0 function0 = this.onClick;
            boolean invalid = keyChanged | composerImpl2.changed(function0);
            Object remembered = composerImpl2.rememberedValue();
            // Remember the click handler across recompositions
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new GuardedInvoker(i, function0, this.selected);
                composerImpl2.updateRememberedValue(remembered);
            }
            composerImpl2.endReplaceGroup();
            // The shifted and masked bits move the color's change state into the position of
            // drawIndicator's color argument, so the callee can skip when the tint is unchanged.
            ComponentFactory.drawIndicator(modifier, (kotlin.jvm.functions.Function0) remembered, R.drawable.wallet_resend_otp_icon, color, 0L, false, composerImpl2, ((changed << 9) & 7168) | 6, 48);
        }
        return kotlin.Unit.INSTANCE;
    }
}
