/*
 * Compose content lambda for an optional action button. When visible is false it draws nothing.
 * Otherwise it remembers a GuardedAction built from onClick and enabled, and passes it to
 * A0.v1_2.h together with a modifier from a_2.l(P0.n.a, 8) and a content lambda built from
 * showLabel.
 */
package app.routes;

import app.carlist.flow.GuardedAction;
import app.payment.ComposeContentLambda;

import kotlin.Unit;

public final class ImageActionBar implements kotlin.jvm.functions.Function3 {
    public final boolean visible;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean showLabel;

    public ImageActionBar(kotlin.jvm.functions.Function0 onClick, boolean visible, boolean enabled, boolean showLabel) {
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.showLabel = showLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Example: mask 16 gives 16 & 0x11 = 16, so the skip path can be taken if C() returns
        // true. Mask 17 gives 17 and never skips.
        if ((((Number) obj3).intValue() & 0x11) == 16 && composerImpl.C()) {
            composerImpl.P();
        } else if (visible) {
            composerImpl.V(880540003);
            boolean enabled = composerImpl.g(this.enabled);
            kotlin.jvm.functions.Function0 onClick = this.onClick;
            // The remembered action is rebuilt when enabled or onClick reports a change, so it
            // always reflects the latest pair.
            boolean changed = enabled | composerImpl.f(onClick);
            Object rememberedValue = composerImpl.L();
            if (changed || rememberedValue == D0.l_2.a) {
                rememberedValue = new GuardedAction(2, onClick, this.enabled);
                composerImpl.f0(rememberedValue);
            }
            kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0) rememberedValue;
            composerImpl.p(false);
            A0.v1_2.h(onClickAction, androidx.compose.foundation.layout.a_2.l(P0.n.a, 8), false, null, L0.c_2.d(-2039837543, composerImpl, new ComposeContentLambda(this.showLabel, 3)), composerImpl, 196656, 28);
        }
        return Unit.INSTANCE;
    }
}
