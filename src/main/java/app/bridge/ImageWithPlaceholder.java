/*
 * Composable body that shows whichever ImageState an image fetch has reached. It works out a width
 * and height from the scope's constraints and remembers a state holder that starts as
 * LoadError.empty. It also remembers a LoadPainterContinuation, rebuilt when fetcher, url or size
 * change, and hands it with the url to D0.d_2.g. The current state is then drawn through
 * AnimationComposables.CrossfadeContent labelled "loading_image_animation", with an ImageStateSlot
 * supplying each state's content.
 */
package app.bridge;

import D0.V_2;
import D0.e0_2;

import androidx.compose.ui.Modifier;

import app.auth.sms.ImageStateKey;
import app.core.AnimationComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import p1.s0_2;

public final class ImageWithPlaceholder implements Function3 {
    public final P0.d_2 alignment;
    /**
     * Holds the constructor's colorFilter argument; it reaches ImageStateSlot as the success
     * image's colorFilter.
     */
    public final m1.j_2 contentScale;
    public final Function3 errorContent;
    public final boolean crossfade;
    public final Function3 placeholder;
    public final String url;
    public final ImageFetcher imageState;
    public final Modifier modifier;

    public ImageWithPlaceholder(String str, ImageFetcher imageState, boolean z, Function3 composeLambda3,
            Function3 composeLambda32, Modifier modifier2, P0.d_2 alignment,
            m1.j_2 colorFilter) {
        this.url = str;
        this.imageState = imageState;
        this.crossfade = z;
        this.placeholder = composeLambda3;
        this.errorContent = composeLambda32;
        this.modifier = modifier2;
        this.alignment = alignment;
        this.contentScale = colorFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h0.w_2 scope = (h0.w_2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // For the skip check below: flags 0 with f(scope) false become 2, and 2 & 0x13 is not 18,
        // so the body runs; flags 16 with f false give 18 and skip if C() also holds.
        int changedFlags = ((Number) obj3).intValue();
        androidx.compose.runtime.ComposerImpl skippingComposer;
        // Skip when the scope is unchanged and the composer may skip this group.
        if ((((changedFlags & 6) == 0 ? changedFlags | (((androidx.compose.runtime.ComposerImpl) composer).f(scope) ? 4 : 2) : changedFlags) & 0x13) == 18
                && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).C()) {
            skippingComposer.P();
            return Unit.INSTANCE;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.k(s0_2.a);
        long constraints = ((androidx.compose.foundation.layout.c_2) scope).b;
        // Bounded constraints give the requested size; a missing dimension takes the other one.
        int height;
        // (int) Float.POSITIVE_INFINITY is Integer.MAX_VALUE, so a value counts only strictly
        // between 0 and that. With i at 300 and h unbounded, width is 300 and height -1, then
        // height becomes 300; if both are unbounded both stay -1.
        int width = K1.a_2.i(constraints) > ((int) 0) && K1.a_2.i(constraints) < ((int) Float.POSITIVE_INFINITY) ? K1.a_2.i(constraints) : -1;
        if (K1.a_2.h(constraints) > ((int) 0) && K1.a_2.h(constraints) < ((int) Float.POSITIVE_INFINITY)) {
            height = K1.a_2.h(constraints);
        } else {
            height = -1;
        }
        if (width == -1) {
            width = height;
        }
        if (height == -1) {
            height = width;
        }
        composerImpl.W(-406660964);
        Object rememberedValue = composerImpl.L();
        V_2 empty = D0.l_2.a;
        // When L() returns the D0.l_2.a sentinel nothing is stored yet, so the holder is created
        // with LoadError.empty and stored through f0. It has no keys and keeps its value when url
        // changes.
        if (rememberedValue == empty) {
            rememberedValue = D0.d_2.R(LoadError.empty, V_2.f);
            composerImpl.f0(rememberedValue);
        }
        e0_2 mutableState = (e0_2) rememberedValue;
        composerImpl.p(false);
        composerImpl.W(-406653416);
        boolean changed = composerImpl.h(this.imageState);
        String str = this.url;
        // Plain | rather than || runs every check on each pass, so all four values are recorded
        // even when an earlier one already differs.
        boolean changed2 = composerImpl.f(str) | changed | composerImpl.d(width) | composerImpl.d(height);
        Object rememberedValue2 = composerImpl.L();
        if (changed2 || rememberedValue2 == empty) {
            // The rebuilt continuation receives the same state holder as before, since that holder
            // is never recreated.
            rememberedValue2 = new LoadPainterContinuation(this.imageState, str, width, height, mutableState, null);
            composerImpl.f0(rememberedValue2);
        }
        composerImpl.p(false);
        D0.d_2.g(composerImpl, str, (Function2) rememberedValue2);
        // Read after the continuation is set up; on the first composition this is LoadError.empty.
        Object value = mutableState.getValue();
        composerImpl.W(-406637573);
        boolean z = this.crossfade;
        boolean changed3 = composerImpl.g(z);
        Object rememberedValue3 = composerImpl.L();
        // Rebuilt only when the crossfade flag reports a change.
        if (changed3 || rememberedValue3 == empty) {
            rememberedValue3 = new ImageStateKey(z, 5);
            composerImpl.f0(rememberedValue3);
        }
        composerImpl.p(false);
        Function1 function1 = (Function1) rememberedValue3;
        // A new ImageStateSlot is built on each pass with this call's scope, and CrossfadeContent
        // chooses which state it draws from value.
        AnimationComposables.CrossfadeContent(value, null, null, null, "loading_image_animation", function1,
                L0.c_2.b(-333910497, composerImpl,
                        new ImageStateSlot(this.placeholder, scope, this.errorContent, this.modifier,
                                this.alignment, this.contentScale)),
                composerImpl, 1597440, 14);
        return Unit.INSTANCE;
    }
}
