/*
 * Restart lambda for two small composables, picked by kind. Kind 0 wraps a content block through
 * EnabledContent.wrap, and kind 1 draws StatusIndicator.content. payload holds the content block
 * or the modifier, depending on the constructor, while returnState is the changed bits in kind 0
 * and a plain argument in kind 1.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.payment.EnabledContent;

import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.lambda.LambdaBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackAction implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final int returnState;
    public final Object payload;

    /**
     * The changed argument is dropped here, because kind 1 later builds its flags from the
     * constant 1 alone.
     */
    public ComposeCallbackAction(boolean enabled, int returnState, Modifier modifier, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.returnState = returnState;
        this.payload = modifier;
    }

    public ComposeCallbackAction(boolean enabled, LambdaBlock content, int returnState) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = content;
        this.returnState = returnState;
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        int i;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) value).intValue();
                // Kind 0 treats returnState as the caller's changed bits and adds bit 0 before
                // updateChangedFlags.
                i = RecomposeScopeImplKt.updateChangedFlags(this.returnState | 1);
                EnabledContent.wrap(this.enabled, (LambdaBlock) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) value).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                StatusIndicator.content(this.enabled, this.returnState, (Modifier) this.payload, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
