package app.taxi3;

import app.ui.components.ComponentFactory;

import tormevan.rider.R;

/**
 * Composable content that draws the indicator icon in the given color, only while the list is
 * short enough.
 */
public final class IconCompositionLambda implements kotlin.jvm.functions.Function3 {

    public final N0.s_2 items;

    public final int visibleCount;

    public final boolean selected;

    public final int key;

    public final kotlin.jvm.functions.Function0 onClick;

    public IconCompositionLambda(N0.s_2 itemList, int i, boolean z, int i2, kotlin.jvm.functions.Function0 function0) {
        this.items = itemList;
        this.visibleCount = i;
        this.selected = z;
        this.key = i2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((W0.v_2) obj).a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Composer change bits: 4 means color changed, 2 means unchanged; this is set only when
        // the caller left them undetermined.
        if ((changed & 6) == 0) {
            changed |= ((androidx.compose.runtime.ComposerImpl) composer).e(color) ? 4 : 2;
        }
        // Skips the whole body when nothing changed and the composer allows skipping.
        if ((changed & 19) == 18) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.P();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Drawn only when item count minus 2 is below visibleCount, e.g. 5 items with visibleCount
        // 4 draws it (3 < 4).
        if (this.items.size() - 2 < this.visibleCount) {
            P0.q_2 modifier = androidx.compose.foundation.layout.a_2.p(P0.n.a, 0.0f, 0.0f, 24, 0.0f, 11);
            androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl2.V(-1409919217);
            boolean selectedChanged = composerImpl2.g(this.selected);
            int i = this.key;
            boolean keyChanged = selectedChanged | composerImpl2.d(i);
            kotlin.jvm.functions.Function0 function0 = this.onClick;
            boolean invalid = keyChanged | composerImpl2.f(function0);
            Object remembered = composerImpl2.L();
            // Remember the click handler across recompositions
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new GuardedInvoker(i, function0, this.selected);
                composerImpl2.f0(remembered);
            }
            composerImpl2.p(false);
            // The color's change bits are shifted into the callee's parameter slot.
            ComponentFactory.drawIndicator(modifier, (kotlin.jvm.functions.Function0) remembered, R.drawable.wallet_resend_otp_icon, color, 0L, false, composerImpl2, ((changed << 9) & 7168) | 6, 48);
        }
        return kotlin.Unit.INSTANCE;
    }
}
