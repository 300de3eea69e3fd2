/*
 * Captures every argument of one StationDetailsKt.FilterBottomSheet call so the call can be
 * repeated with whichever composer is passed in. On invoke the integer argument is only checked
 * for null. The first changed field gets its lowest bit set, both changed fields pass through
 * D0.d_2.h0, and defaultBits is forwarded unchanged.
 */
package app.bridge;

import androidx.compose.ui.Modifier;

import app.ui.payment.StationDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentRenderer implements Function2 {
    /**
     * Holds the constructor's textStyleOverride argument, passed fourth to FilterBottomSheet.
     */
    public final m1.M_2 contentScale;
    public final int defaultBits;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl errorContent;
    public final boolean crossfade;
    public final int changed2;
    public final int changed;
    public final String url;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl placeholderContent;
    public final ImageFetcher state;
    public final P0.i_2 painter;
    public final Modifier modifier;

    public ImageContentRenderer(String str, ImageFetcher state, Modifier modifier, m1.M_2 textStyleOverride, P0.i_2 painter, boolean crossfade, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, int i, int i2, int i3) {
        this.url = str;
        this.state = state;
        this.modifier = modifier;
        this.contentScale = textStyleOverride;
        this.painter = painter;
        this.crossfade = crossfade;
        this.placeholderContent = composableLambda;
        this.errorContent = composableLambda2;
        this.changed = i;
        this.changed2 = i2;
        this.defaultBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing 1 sets the lowest bit before h0, so a stored 4 goes in as 5; changed2 gets no
        // extra bit.
        int updateChangedFlags = D0.d_2.h0(this.changed | 1);
        int updateChangedFlags2 = D0.d_2.h0(this.changed2);
        StationDetailsKt.FilterBottomSheet(this.url, this.state, this.modifier, this.contentScale, this.painter, this.crossfade, this.placeholderContent, this.errorContent, composer, updateChangedFlags, updateChangedFlags2, this.defaultBits);
        return Unit.INSTANCE;
    }
}
